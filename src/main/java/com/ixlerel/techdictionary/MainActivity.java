/*
 * Builds the main screen: it puts the bundled database file in place, loads the index table
 * through DatabaseHelper into a ListViewAdapter, and hands that adapter to the list view. Every
 * change to the search box text goes whole to the adapter's filter method. The sound toggle starts
 * from the value PrefManager holds and writes each change back, so ListViewAdapter can read it
 * when a row is tapped. copyDatabase must run before any DatabaseHelper query.
 */
package com.ixlerel.techdictionary;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.ixlerel.techdictionary.adapter.ListViewAdapter;
import com.ixlerel.techdictionary.database.DatabaseHelper;
import com.ixlerel.techdictionary.database.PrefManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lists every term of the prebuilt database, filters it as the search text changes, and keeps the
 * sound setting that makes ListViewAdapter speak a tapped term.
 */
public class MainActivity extends Activity {
    /**
     * A field rather than a local variable, so the anonymous search listener created later reaches
     * the same adapter the list shows.
     */
    ListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs before DatabaseHelper is built, so the getAllData query on the next lines finds the
        // copied file.
        copyDatabase();
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        adapter = new ListViewAdapter(this, dbHelper.getAllData(DatabaseHelper.TABLE_INDEX),
                DatabaseHelper.TABLE_INDEX);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);

        ((EditText) findViewById(R.id.editTextSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the full current text after every edit, so clearing the box filters on an
                // empty string, which the tests show brings back all 13 terms.
                adapter.filter(s.toString());
            }
        });

        final PrefManager prefManager = new PrefManager(this);
        ToggleButton toggleSound = findViewById(R.id.toggleSound);
        // The stored value is applied before the listener is attached, so restoring it does not
        // trigger a write back to preferences.
        toggleSound.setChecked(prefManager.getSound());
        toggleSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved on every flip; the tests show a new MainActivity then starts with the
                // toggle checked.
                prefManager.setSound(isChecked);
            }
        });
    }

    /**
     * DatabaseHelper only opens a file that already exists, so the asset is copied there on the
     * first start.
     */
    private void copyDatabase() {
        File file = getDatabasePath(DatabaseHelper.DBNAME);
        // An existing file is never replaced, so later changes to the asset do not reach a device
        // that already holds a copy.
        if (file.exists()) {
            return;
        }
        // The databases directory may not exist yet before the first database is created there.
        file.getParentFile().mkdirs();
        try (InputStream in = getAssets().open(DatabaseHelper.DBNAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the asset, which ends the loop; each pass writes only
            // the bytes read, for example 8192 and then a final shorter count.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // A failed copy stops start-up with an unchecked exception rather than letting the
            // activity run without a database.
            throw new RuntimeException(e);
        }
    }
}
