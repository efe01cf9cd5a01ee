/*
 * Parses a character array of category lines into parallel name and label arrays for twelve
 * categories. setInputData stores the text and parses it at once, so the getters return null until
 * it has been called. Each line holds two fields, each ended by ';', with the line break following
 * the last ';'.
 */
package com.quavano.BabyFlashCards;

import android.util.Log;

public class CategoryDB { 
	// ===========================================================
	// Constants
	// ===========================================================

	public final int TOTAL_CATEGORY = 12;
	

	// ===========================================================
	// Fields
	// ===========================================================
	
	private String[][] categoryInfo; 
	/**
	 * Field 0 of each line; GameScene matches it against each card's category field.
	 */
	private String [] mCategoryName;
	/**
	 * Field 1 of each line; GameScene uses it as the preference key for that category's on/off
	 * flag.
	 */
	private String [] mCategoryLabel;
	private char[] inputData;

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	
		public String[] getCategoryName() {
					
		return mCategoryName;
	}
		public String[] getCategoryLabel() {
					
		return mCategoryLabel;
	}
    
    public void setInputData(char[] pData) {
    	inputData = pData;
    	initCategoryInfo();
    }
    
    // ===========================================================
	// Methods
	// ===========================================================

    public void initCategoryInfo() {
        // Walks the array once: a ';' followed by a line break starts a new row, a ';' followed by
        // any other character starts the next field with that character, and anything else is
        // appended. The loop stops one short of the end, so the final character, the trailing ';',
        // is never read. Example: "ab;cd;\nef;gh;" yields rows {"ab","cd"} and {"ef","gh"}. At
        // most twelve lines of two fields fit the 12 by 2 table, and rows not filled stay null.
        // The input must be non-empty, since its first character seeds row 0 before the loop.
        Log.d("CARD","Start Loading cards..");

        int i=0, j=0, k=0;

        categoryInfo = new String[TOTAL_CATEGORY][2];
        // parse ';'-separated fields, one category per line
        categoryInfo[i][j] = ""+inputData[k++];                         //initialize
        while (k < inputData.length - 1) {
                if(inputData[k] == ';')                                         //move to next field
                {
                        ++k;                                                            //move to next element
                        if (inputData[k] == '\n')                               //move to new line
                        {
                                ++k;                                                    //move to next element
                                ++i;                                                    //move to next category
                                j = 0;                                                  //move to first field
                                categoryInfo[i][j] = ""+inputData[k];
                                ++k;
                        }
                        else                                                            //move to next field of the line
                        {
                                categoryInfo[i][++j] = ""+inputData[k];
                                ++k;
                        }
                }
                else                                                                    //append to current field
               {
                        categoryInfo[i][j] += inputData[k];
                        ++k;
                }
        }
        Log.d("CARD","categoryInfo DONE");
        
     // save categoryInfo to corresponding arrays
        
        mCategoryName = new String[TOTAL_CATEGORY];
        mCategoryLabel = new String[TOTAL_CATEGORY];


        // Copies column 0 to names and column 1 to labels row by row, so index i is the same
        // category in both arrays.
        for (i=0; i<TOTAL_CATEGORY; ++i) {
        	 mCategoryName[i] = categoryInfo[i][0];
        	 mCategoryLabel[i] = categoryInfo[i][1];

        }

    }
	        

}
