package com.quavano.BabyFlashCards;

import android.app.Activity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class readText {
    /**
     * Reads a UTF-8 asset into a char array in two passes: the first counts decoded chars, the
     * second fills an array of exactly that size.
     */
    public static char[] readTXT(Activity activity, String filePath){
        char[] readCharArray=null;

        try {
            //read the file to get the number of characters.
            //Read the all the character from assets.
            InputStream dataAccess = activity.getAssets().open(filePath);
            // The count is in UTF-16 chars, not bytes: "aé" is 3 bytes in UTF-8 but 2 chars.
            BufferedReader reader= new BufferedReader(new InputStreamReader(dataAccess, Charset.forName("UTF-8")));
            //Counting the size of character.
            int charNumber = 0;
            while(reader.read() !=-1){
                charNumber++;
            }
            //Close the access.
            reader.close();
            dataAccess.close();


            //Open the file again to read into array.
            dataAccess = activity.getAssets().open(filePath);
            reader = new BufferedReader(new InputStreamReader(dataAccess, Charset.forName("UTF-8")));
            // An empty file gives a zero-length array, not null.
            readCharArray = new char[charNumber];
            int j = 0;
            while(j<charNumber){
                readCharArray[j] = (char) reader.read();
                j++;
            }
            reader.close();
            dataAccess.close();
            Log.d("Echo","readText finish: file size is "+charNumber);

        }
        catch (FileNotFoundException e) {
            Log.d("Echo","readText: File not found");
        } catch (IOException e) {
            Log.d("Echo","readText: IO Exception");
        }
        // Stays null if the asset is missing or any read fails, so callers must check.
        return readCharArray;
    }
}
