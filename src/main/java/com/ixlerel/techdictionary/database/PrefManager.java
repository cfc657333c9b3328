/*
 * Wraps one private SharedPreferences file holding the app's settings: a version number, the
 * selected index table, the sound flag, a counter and an ad flag. Each setter commits at once
 * through a shared editor, and each getter supplies its own default when the key is unset.
 */
package com.ixlerel.techdictionary.database;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    Context _context;
    /**
     * Only this app can read the file.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "myprefe";
    private static final String KEY_VERSION = "version";
    private static final String KEY_INDEX_TABEL = "indexTbl";
    private static final String KEY_SOUND_KEY = "soundOffOn";
    private static final String KEY_COUNTER = "counter";
    private static final String KEY_AD_TF = "adTf";

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        // Nothing is queued yet, so this commit writes no values.
        editor.commit();
    }

    public void setVersion(int version) {
        editor.putInt(KEY_VERSION, version);
        editor.commit();
    }

    public int getVersion() {
        return pref.getInt(KEY_VERSION, 0);
    }

    public void setIndexTbl(String dbTable) {
        editor.putString(KEY_INDEX_TABEL, dbTable);
        editor.commit();
    }

    public String getIndexTbl() {
        return pref.getString(KEY_INDEX_TABEL, "");
    }

    public void setSound(boolean sound) {
        editor.putBoolean(KEY_SOUND_KEY, sound);
        editor.commit();
    }

    public boolean getSound() {
        return pref.getBoolean(KEY_SOUND_KEY, false);
    }

    public void setCounter(int counter) {
        editor.putInt(KEY_COUNTER, counter);
        editor.commit();
    }

    public int getCounter() {
        // An unset counter reads as 1, unlike version, which reads as 0.
        return pref.getInt(KEY_COUNTER, 1);
    }

    public void setAdTf(boolean tf) {
        editor.putBoolean(KEY_AD_TF, tf);
        editor.commit();
    }

    public boolean getAdTf() {
        return pref.getBoolean(KEY_AD_TF, true);
    }

    /**
     * Removes only the index table key, so getIndexTbl returns an empty string afterwards.
     */
    public void clearHint() {
        editor.remove(KEY_INDEX_TABEL);
        editor.commit();
    }

    public void clearAll() {
        // Every key is removed, so each getter falls back to its default: for example, sound reads
        // false and the ad flag reads true.
        editor.clear();
        editor.commit();
    }
}
