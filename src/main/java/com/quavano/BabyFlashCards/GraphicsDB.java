/*
 * Parses text whose fields end with ';' and whose rows end with newlines into up to four parallel
 * string arrays, one per column. initGraphicsDB sizes a grid, fills it and copies each column out;
 * a getter returns null for a column the input did not have.
 */
package com.quavano.BabyFlashCards;

import android.util.Log;

import org.anddev.andengine.engine.Engine;

public class GraphicsDB {
	Engine mEngine;
	
	String[] mPath;
	String[] mLabel;
	String[] mCardsVoicePath;
	String[] mCardsCategory;
	
	int index = 0;
	int cell = 0;
	int charIndex = 0;
	
	public GraphicsDB(){
		
	}
	
	public void initGraphicsDB(char[] input){
		// Columns are counted on the first row only; every newline adds a row
		int col = 0 , row = 0;
		for(index = 0; index < input.length; index++){
			if(input[index] == ';' && row == 0) col++;
			if(input[index] == '\n') row++;
		}
		
		row++;
		String[][] text = new String[row][col];
		Log.d("DB", "col: "+col);
		Log.d("DB", "row: "+row);
		
		index = 0;
		text[index][cell] = "" + input[charIndex];
		charIndex++;
		
		// Each ';' closes a field and moves to the next column, wrapping to the next row once col
		// fields are filled, so every row must end with ';' and newlines are only skipped. For
		// "a;b;\nc;d;" col and row are both 2, and the fourth ';' sets index to 2 and stops the
		// loop.
		for(; charIndex < input.length;){
			if(input[charIndex] != ';' && input[charIndex] != '\n'){
				text[index][cell] += input[charIndex];
			}
			if(input[charIndex] == ';'){
				cell++;
				if(cell == col) {
					index++;
					cell = 0;
				}
				if(index == row) break;
				text[index][cell] = "";
			}
			charIndex++;
		}
		
		// Cases fall through: four columns fill all four arrays, one column fills only mPath, and
		// any other count fills none.
		switch(col){
		case 4:
			mCardsCategory = new String[row];
			for(index = 0; index < mCardsCategory.length; index++)
				mCardsCategory[index] = text[index][3];
		case 3:
			mCardsVoicePath = new String[row];
			for(index = 0; index < mCardsVoicePath.length; index++)
				mCardsVoicePath[index] = text[index][2];
		case 2:
			mLabel = new String[row];
			for(index = 0; index < mLabel.length; index++)
				mLabel[index] = text[index][1];
		case 1:
			mPath = new String[row];
			for(index = 0; index < mPath.length; index++)
				mPath[index] = text[index][0];
			break;
		}
		
	}
	
	public String[] getPaths(){
		return mPath;
	}
	
	public String[] getLabel(){
		return mLabel;
	}
	
	public String[] getCardsVoicePath(){
		return mCardsVoicePath;
	}
	
	public String[] getCardsCategory(){
		return mCardsCategory;
	}
}
