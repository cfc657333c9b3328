/*
 * Drives MainActivity through its full start-up under Robolectric with setup(), then prints the
 * activity title and each list item's name, indented two spaces. It asserts nothing, so the run
 * passes whenever start-up does not throw.
 */
package com.ixlerel.techdictionary;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixlerel.techdictionary.model.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, under Robolectric, and prints what the main screen shows. Not a
 * test: run it with mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.getTitle());
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.listView)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item is cast to DataModel, so an item of any other type would fail the run with
            // a ClassCastException.
            System.out.println("  " + ((DataModel) adapter.getItem(i)).getName());
        }
    }
}
