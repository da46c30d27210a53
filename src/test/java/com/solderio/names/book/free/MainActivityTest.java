/*
 * Robolectric tests that start MainActivity on a fresh database and check the rows its list shows.
 * start() clears the DatabaseAccess singleton by reflection and asserts that no database file
 * exists yet, so each test sees the asset copied on first open. rows() optionally clicks a button
 * and joins the adapter's items with newlines, so a test can compare the whole screen as one
 * string.
 */
package com.solderio.names.book.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Adapter;
import android.widget.ListView;

import com.solderio.names.book.free.dbutil.DatabaseAccess;
import com.solderio.names.book.free.pojo.KidPojo;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    /** The static instance outlives a test. */
    private static void forgetInstance() throws Exception {
        // Sets the private static field to null so the next getInstance call builds a new object.
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void start() throws Exception {
        forgetInstance();
        // Checks that the database file is created by this test's own open and is not left over
        // from an earlier test.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("bnames.db").exists());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String rows(int button) {
        // Zero means the current list is read without any click.
        if (button != 0) {
            activity.findViewById(button).performClick();
        }
        Adapter adapter = ((ListView) activity.findViewById(R.id.list)).getAdapter();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.append(adapter.getItem(i)).append('\n');
        }
        return rows.toString();
    }

    @Test
    public void firstOpenCopiesTheAssetAndGenderQueryReadsEachColumn() {
        assertTrue(activity.getDatabasePath("bnames.db").exists());
        KidPojo amelia = DatabaseAccess.getInstance(activity).getGirlNames().get(0);
        assertEquals("8 0 Amelia Work uh-MEE-lee-uh Germanic", amelia.pk + " " + amelia.isFav + " " + amelia.name
                + " " + amelia.meaning + " " + amelia.pronoun + " " + amelia.origin);
    }

    @Test
    public void startShowsBoysAtoZWithTheirFields() {
        assertEquals("Ethan /EE-thun/\nStrong, firm · Hebrew\nLiam /LEE-um/\nStrong-willed protector · Irish\n"
                + "Noah /NOH-uh/\nRest, comfort · Hebrew\nOliver /OL-i-ver/\nOlive tree · Latin\n", rows(0));
    }

    @Test
    public void girlsButtonShowsGirlsAtoZ() {
        // The regex removes each row's " /pronoun/" part and its meaning line, leaving only names,
        // so "Amelia /uh-MEE-lee-uh/\nWork · Germanic\n" becomes "Amelia ".
        assertEquals("Amelia Emma Isla Sophia ", rows(R.id.girls).replaceAll(" /.*\n.*\n", " "));
    }

    @Test
    public void tapMarksAFavouriteAndTapAgainUnmarksIt() {
        ListView list = activity.findViewById(R.id.list);
        assertEquals("", rows(R.id.favorites));
        rows(R.id.girls);
        // Position 1 of the girls list is Emma, since Amelia is 0. The row view is null because
        // the listener reads only the position.
        list.performItemClick(null, 1, 0);
        // rows(0) reads the girls list that the tap reloaded, without switching lists.
        assertTrue(rows(0).contains("\nEmma ★ /EM-uh/\n"));
        assertEquals("Emma (Girl) /EM-uh/\nWhole, universal · Germanic\n", rows(R.id.favorites));
        rows(R.id.girls);
        list.performItemClick(null, 1, 0);
        assertTrue(rows(0).contains("\nEmma /EM-uh/\n"));
        assertEquals("", rows(R.id.favorites));
    }

    @Test
    public void closeBeforeOpenDoesNotThrow() throws Exception {
        forgetInstance();
        // The fresh instance was never opened, so this close runs with nothing open.
        DatabaseAccess.getInstance(activity).close();
    }
}
