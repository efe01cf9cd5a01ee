/*
 * Loads a UTF-8 text asset into a char array using two passes. The first pass counts the
 * characters, and the second pass reopens the asset and fills an array of exactly that length.
 */
package com.quavano.android.games.babyFlashCardsLite;

import android.app.Activity;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class readText {

    public static char[] readTXT(Activity activity, String file) {

        char buffer[] = null;

        try {

            InputStream ins = activity.getAssets().open(file);// 得到文件流
            BufferedReader reader = new BufferedReader(new InputStreamReader(ins, Charset.forName("UTF-8")));
            int size = 0;

            // The stream's length is unknown in advance, so each char read until the -1 end marker
            // is counted. These are UTF-16 units, not bytes.
            while (reader.read() != -1) {
                size++;
            }
            reader.close();
            ins.close();

            // The first reader was consumed and closed, so the asset is reopened to read it again
            // from the start.
            ins = activity.getAssets().open(file);// 得到文件流
            reader = new BufferedReader(new InputStreamReader(ins, Charset.forName("UTF-8")));

            buffer = new char[size];

            int i = 0;
            while (i < size) {
                buffer[i] = (char) reader.read();
                i++;
            }

            reader.close();
            ins.close();
            Log.d("Echo", "readText finish: file size is " + size);
        } catch (FileNotFoundException e) {
            Log.d("Echo", "readText: File not found");
        } catch (IOException e) {
            Log.d("Echo", "readText: IO Exception");
        }

        // This is null if opening or counting failed. If the second pass fails, it is the partly
        // filled array.
        return buffer;
    }
}
