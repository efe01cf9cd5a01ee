/*
 * Parses text with one record per line, each field ended by ';', into up to four parallel string
 * arrays: paths, labels, voice paths and categories. The getters hand these arrays out.
 * initGraphicsDB must run first, and until it does every getter returns null.
 */
package com.quavano.android.games.babyFlashCardsLite;

import android.util.Log;

import org.anddev.andengine.engine.Engine;

public class GraphicsDB {
	public GraphicsDB() {
	}

	Engine mEngine;
	String[] mPath;
	String[] mLabel;
	String[] mCardsVoicePath;
	String[] mCardsCategory;

	
	int rowIndex=0;
	int columnIndex=0;
	int charIndex=0;
	
	
	/**
	 * The row count is the number of newlines plus one. The column count is the number of ';' on
	 * the first line, so every line must close its last field with ';'. For the two lines "a;b;"
	 * and "c;d;" this gives 2 columns and 2 rows.
	 */
	public void initGraphicsDB(char[] inputData) {
		// count column and row
		int column=0;
		int row=0;
		
		for(rowIndex=0;rowIndex<inputData.length;rowIndex++) {
			if (inputData[rowIndex]==';'&&row==0) {		//columns are counted on the first row only
				column++;
			}
			if (inputData[rowIndex]=='\n') {
				row++;
			}			
		}
		row=row+1;		//the last row has no trailing '\n'
 		String[][] stringDB=new String[row][column];		
		Log.d("DB","col: "+column);  
		Log.d("DB","row: "+row);
		
		
		//divide into p/l/v/c
		rowIndex=0;
		
		// Index 0 is read before the loop, so the input must not be empty. Newlines are skipped; a
		// row ends only after its column-th ';'.
		stringDB[rowIndex][columnIndex]=String.valueOf(inputData[charIndex]);
		charIndex++;
		while(charIndex<inputData.length) {
			if (inputData[charIndex]!=';'&&inputData[charIndex]!='\n') {
				stringDB[rowIndex][columnIndex]=stringDB[rowIndex][columnIndex]+String.valueOf(inputData[charIndex]);
			}
			if (inputData[charIndex]==';') {
				columnIndex++;
				if (columnIndex==column) {
					rowIndex++;
					columnIndex=0;
				}
				if (rowIndex==row) {
					break;
				}
				stringDB[rowIndex][columnIndex]="";
			}
			charIndex++;
		}
		
		//put into array
		switch (column) {
		case 4:
			mCardsCategory=new String[row];
			for(rowIndex=0;rowIndex<mCardsCategory.length;rowIndex++){
				mCardsCategory[rowIndex]=stringDB[rowIndex][3];
			}
		case 3:	
			mCardsVoicePath=new String[row];
			for(rowIndex=0;rowIndex<mCardsVoicePath.length;rowIndex++){
				mCardsVoicePath[rowIndex]=stringDB[rowIndex][2];
			}
		case 2:			
			mLabel=new String[row];
			for(rowIndex=0;rowIndex<mLabel.length;rowIndex++){
				mLabel[rowIndex]=stringDB[rowIndex][1];
			}
		case 1:
			mPath=new String[row];
			for(rowIndex=0;rowIndex<mPath.length;rowIndex++){
				mPath[rowIndex]=stringDB[rowIndex][0];
			}
		}
	}
	
	
	public String[] getPaths() {
		return mPath;
	}
	
	public String[] getLabel() {
		return mLabel;
	}
	
	public String[] getCardsVoicePath() {
		return mCardsVoicePath;
	}

	
	public String[] getCardsCategory() {
		return mCardsCategory;
	}

	
}
