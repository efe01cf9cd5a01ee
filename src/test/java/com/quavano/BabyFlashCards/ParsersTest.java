/*
 * Checks the ';'-separated table parsers and the asset readers of both editions on small inputs:
 * one row per line, one column per field, each field ending in ';'.
 */
package com.quavano.BabyFlashCards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ';'-separated tables and the asset reader, each on a small table of its format. */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {
	@Test
	public void categoryDBSplitsTwelveLinesIntoNamesAndLabels() {
		// Builds twelve rows, "c0;Label 0;" to "c11;Label 11;", joined by newlines with none at
		// the end.
		final StringBuilder table = new StringBuilder();
		for (int i = 0; i < 12; i++) {
			table.append(i == 0 ? "" : "\n").append("c").append(i).append(";Label ").append(i).append(";");
		}
		final CategoryDB categoryDB = new CategoryDB();
		categoryDB.setInputData(table.toString().toCharArray());
		assertEquals("c0", categoryDB.getCategoryName()[0]);
		assertEquals("Label 0", categoryDB.getCategoryLabel()[0]);
		assertEquals("c11", categoryDB.getCategoryName()[11]);
		assertEquals("Label 11", categoryDB.getCategoryLabel()[11]);
	}

	@Test
	public void graphicFilesDBMakesPicturePathsAndLeavesMissingCardsNull() {
		final GraphicFilesDB graphicFilesDB = new GraphicFilesDB();
		graphicFilesDB.setInputData("cat;Cat;Voice/cat.ogg;animals;\napple;Apple;Voice/apple.ogg;fruits;".toCharArray());
		final String[] paths = graphicFilesDB.getPaths();
		// The paths array has 255 entries whatever the row count. Each path is "Cards/" + first
		// field + ".jpg", so rows past the data give "Cards/null.jpg", and their category is null.
		assertEquals(255, paths.length);
		assertArrayEquals(new String[] { "Cards/cat.jpg", "Cards/apple.jpg", "Cards/null.jpg" }, new String[] { paths[0], paths[1], paths[2] });
		assertArrayEquals(new String[] { "Apple", "Voice/cat.ogg", "fruits", null }, new String[] { graphicFilesDB.getCardLabels()[1],
				graphicFilesDB.getCardVoicePath()[0], graphicFilesDB.getCardCategory()[1], graphicFilesDB.getCardCategory()[2] });
	}

	@Test
	public void bothGraphicsDBsFillOnlyTheColumnsTheTableHas() {
		final GraphicsDB full = new GraphicsDB();
		// The full parser fills four columns from four-field rows, while the Lite one reads
		// two-field rows and leaves voice paths and categories null.
		full.initGraphicsDB("a;A;x;c1;\nb;B;y;c2;".toCharArray());
		assertArrayEquals(new String[][] { { "a", "b" }, { "A", "B" }, { "x", "y" }, { "c1", "c2" } },
				new String[][] { full.getPaths(), full.getLabel(), full.getCardsVoicePath(), full.getCardsCategory() });
		final com.quavano.android.games.babyFlashCardsLite.GraphicsDB lite = new com.quavano.android.games.babyFlashCardsLite.GraphicsDB();
		lite.initGraphicsDB("a;A;\nb;B;\nc;C;".toCharArray());
		assertArrayEquals(new String[][] { { "a", "b", "c" }, { "A", "B", "C" }, null, null },
				new String[][] { lite.getPaths(), lite.getLabel(), lite.getCardsVoicePath(), lite.getCardsCategory() });
	}

	@Test
	public void bothReadTextsReadAnAssetAndGiveNullForAMissingOne() {
		final Activity activity = Robolectric.buildActivity(Activity.class).get();
		// The real asset has 179 characters and starts "animals;Animals;\nfruits;", a name and
		// then a label in each row. Both readers return the same text for it and null for a
		// missing asset.
		final String categories = new String(readText.readTXT(activity, "category_list_en.txt"));
		assertEquals(179, categories.length());
		assertEquals("animals;Animals;\nfruits;", categories.substring(0, 24));
		assertEquals(categories, new String(com.quavano.android.games.babyFlashCardsLite.readText.readTXT(activity, "category_list_en.txt")));
		assertNull(readText.readTXT(activity, "missing.txt"));
		assertNull(com.quavano.android.games.babyFlashCardsLite.readText.readTXT(activity, "missing.txt"));
	}
}
