/*
 * Robolectric tests that start MainActivity and drive it like a user: reading visible rows, typing
 * into the search box, tapping rows and flipping the sound toggle. They then check the started
 * intent, the spoken text and the database file. JUnit builds a new instance for each test method,
 * so each test gets a fresh activity from the field initializers. The helpers share listView, and
 * tap calls rows first so the row views exist before one is clicked.
 */
package com.ixlerel.techdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixlerel.techdictionary.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs the whole start-up, including the database copy and the list fill, before each
     * test body.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ListView listView = activity.findViewById(R.id.listView);

    private List<String> rows() {
        // populateItems makes the list build child views for its adapter items, so getChildCount
        // and getChildAt see them.
        shadowOf(listView).populateItems();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < listView.getChildCount(); i++) {
            names.add(((TextView) listView.getChildAt(i).findViewById(R.id.textViewName)).getText().toString());
        }
        return names;
    }

    private void search(String text) {
        ((EditText) activity.findViewById(R.id.editTextSearch)).setText(text);
    }

    private void tap(int row) {
        // Builds the row views again, so the child at that index matches the current filtered
        // adapter.
        rows();
        listView.getChildAt(row).performClick();
    }

    private String spoken() {
        TextToSpeech textToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // getLastSpokenText is null when that engine has said nothing, which the sound-off test
        // relies on.
        return shadowOf(textToSpeech).getLastSpokenText();
    }

    @Test
    public void startListsEveryTermOfTheShippedDatabase() {
        List<String> rows = rows();
        // 13 is the number of rows in the index table of the shipped asset.
        assertEquals(13, rows.size());
        assertTrue(rows.contains("MySQL"));

        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                activity.getDatabasePath(DatabaseHelper.DBNAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Adds a table directly to the copied file, to show that getAllData reads whatever table
        // it is named and not only the index table.
        db.execSQL("CREATE TABLE other (_id INTEGER PRIMARY KEY, name TEXT, details TEXT)");
        db.execSQL("INSERT INTO other VALUES (1, 'Router', 'Forwards packets.')");
        db.close();
        assertEquals("Router", new DatabaseHelper(activity).getAllData("other").get(0).getName());
    }

    @Test
    public void searchIgnoresCaseAndEmptyTextShowsAllAgain() {
        search("sql");
        assertEquals(List.of("MySQL", "PostgreSQL", "SQLite"), rows());
        search("");
        assertEquals(13, rows().size());
    }

    @Test
    public void tapAfterSearchOpensTheTermShownAtThatRow() {
        search("SQL");
        // With "SQL" the rows are MySQL, PostgreSQL and SQLite, so row 1 is PostgreSQL with ID 10.
        // This checks that a tap uses the filtered position, not the position in the full list.
        tap(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10, intent.getIntExtra("ID", 0));
        // Sound is off by default, so the tap opens the details screen without speaking.
        assertNull(spoken());

        // The captured intent starts a real DetailsActivity, to check that the extras it carries
        // appear on screen.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertEquals("PostgreSQL", ((TextView) details.findViewById(R.id.textViewName)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.textViewDetails)).getText().toString()
                .startsWith("An open-source object-relational database"));
    }

    @Test
    public void soundOnSpeaksTheTappedTermAndIsKept() {
        ToggleButton toggleSound = activity.findViewById(R.id.toggleSound);
        assertFalse(toggleSound.isChecked());
        // performClick flips the toggle and fires its listener, which stores the setting.
        toggleSound.performClick();
        tap(0);
        assertEquals("API", spoken());
        assertEquals("API", shadowOf(activity).getNextStartedActivity().getStringExtra("NAME"));

        // A new activity reads the setting back from preferences, so it outlives the first
        // activity.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((ToggleButton) again.findViewById(R.id.toggleSound)).isChecked());
    }

    @Test
    public void deleteShortlistRemovesOnlyAnExistingRow() {
        DatabaseHelper dbHelper = new DatabaseHelper(activity);
        // Id 2 exists; id 99 matches no row and must change nothing.
        dbHelper.deleteShortlist(2);
        dbHelper.deleteShortlist(99);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                activity.getDatabasePath(DatabaseHelper.DBNAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, DatabaseUtils.queryNumEntries(db, DatabaseHelper.TABLE_SORT_LIST));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, DatabaseHelper.TABLE_SORT_LIST, DatabaseHelper.ID + " = ?", new String[] {"2"}));
        db.close();
    }
}
