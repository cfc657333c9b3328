/*
 * Checks that values PrefManager writes through one instance are read back by new instances on the
 * same context, so they live in shared storage and not in the object. clearHint resets only the
 * index table name, while clearAll returns every value to its default.
 */
package com.ixlerel.techdictionary.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Used both at the start and after clearAll, so clearAll must restore exactly these first-run
     * values.
     */
    private void assertDefaults(PrefManager prefManager) {
        assertEquals(0, prefManager.getVersion());
        assertEquals("", prefManager.getIndexTbl());
        assertFalse(prefManager.getSound());
        assertEquals(1, prefManager.getCounter());
        assertTrue(prefManager.getAdTf());
    }

    /**
     * indexTbl is a parameter because clearHint changes only that value, so the same checks serve
     * before and after it.
     */
    private void assertSet(PrefManager prefManager, String indexTbl) {
        assertEquals(3, prefManager.getVersion());
        assertEquals(indexTbl, prefManager.getIndexTbl());
        assertTrue(prefManager.getSound());
        assertEquals(5, prefManager.getCounter());
        assertFalse(prefManager.getAdTf());
    }

    @Test
    public void keptAcrossInstancesUntilClearHintThenClearAll() {
        PrefManager prefManager = new PrefManager(context);
        assertDefaults(prefManager);
        prefManager.setVersion(3);
        prefManager.setIndexTbl("myTbl");
        prefManager.setSound(true);
        prefManager.setCounter(5);
        prefManager.setAdTf(false);
        assertSet(new PrefManager(context), "myTbl");

        prefManager.clearHint();
        assertSet(new PrefManager(context), "");
        prefManager.clearAll();
        assertDefaults(new PrefManager(context));
    }
}
