/*
 * Parses a character array of card lines into parallel arrays of picture path, label, voice path
 * and category for 255 cards. setInputData only stores the text; getPaths does the parsing, so it
 * must be called before getCardLabels, getCardVoicePath or getCardCategory, which return null
 * until then. Each line is ';'-separated, with the line break after the last ';'.
 */
package com.quavano.BabyFlashCards;

import android.util.Log;

public class GraphicFilesDB {
	// ===========================================================
	// Constants
	// ===========================================================

	public final int TOTAL_TEXTURES = 279;
	private static final int TOTAL_CARDS = 255;

	// ===========================================================
	// Fields
	// ===========================================================

	private String[][] cardInfo;
	/**
	 * Static and rebuilt on every getPaths call; holds each picture path turned into a
	 * "Cards/<name>.jpg" asset path.
	 */
	public static String[] mTexturePaths;
	private String[] mCardPath, mCardLabel, mCardVoicePath,mCardCategory;
	private char[] inputData;

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	
		public String[] getPaths() {
			// A fresh array on each call, and the parse below runs again over the stored text.
			mTexturePaths = new String[TOTAL_CARDS];
			initCardInfo();
			
		return mTexturePaths;
	}
		/**
		 * The card count GameScene uses to wrap its counter.
		 */
		public int getLength() {
			return TOTAL_CARDS;
	}
	public String[] getCardLabels() {
		return mCardLabel;
	}

	public String[] getCardVoicePath() {
		return mCardVoicePath;
	}
	
	public String[] getCardCategory() {
		return mCardCategory;
	}
	
    public void setInputData(char[] pData) {
    	inputData = pData;
    }
	// ===========================================================
	// Methods
	// ===========================================================

    public void initCardInfo() {                         
        // Same walk as the category parser: a ';' then a line break opens the next row, a ';' then
        // another character opens the next field with it, other characters are appended, and the
        // last character is never read. The table has one spare row and five columns, but only
        // columns 0 to 3 of the first 255 rows are copied out, and rows left unfilled copy as
        // null. The input must be non-empty, since its first character seeds row 0.
        Log.d("CARD","Start Loading cards..");
        
        int i=0, j=0, k=0;
        
        cardInfo = new String[TOTAL_CARDS+1][5];
        // parse ';'-separated fields, one card per line
        cardInfo[i][j] = ""+inputData[k++];                         //initialize
        while (k < inputData.length - 1) {
                if(inputData[k] == ';') 
                {
                        ++k;                                                            //move to next element
                        if (inputData[k] == '\n')                               //move to new line
                        {
                                ++k;                                                    //move to next element
                                ++i;                                                    //move to next card
                                j = 0;                                                  //move to path
                                cardInfo[i][j] = ""+inputData[k];
                                ++k; 
                        }
                        else                                                            //move to next field of the card
                        {
                                cardInfo[i][++j] = ""+inputData[k];
                                ++k;
                        }
                } 
                else                                                                    //append to current field
               {
                        cardInfo[i][j] += inputData[k];
                        ++k;
                }
        }
        
        Log.d("CARD","cardInfo DONE");
        
        // save cardInfo to corresponding arrays
        
        mCardPath = new String[TOTAL_CARDS];
        mCardLabel = new String[TOTAL_CARDS];
        mCardVoicePath = new String[TOTAL_CARDS];
        mCardCategory = new String[TOTAL_CARDS];

        for (i=0; i<TOTAL_CARDS; ++i) {
                mCardPath[i] = cardInfo[i][0];
                mCardLabel[i] = cardInfo[i][1];
                mCardVoicePath[i] = cardInfo[i][2];
                mCardCategory[i] = cardInfo[i][3];

                // Example: a path field of "apple" becomes "Cards/apple.jpg".
                mTexturePaths[i] = "Cards/" +mCardPath[i] + ".jpg";
        }
        
    }

}
