/*
 * Reads dictionary entries from a prepackaged SQLite file and deletes shortlist rows. getAllData
 * opens the file directly by path for each call and closes it afterwards. deleteShortlist goes
 * through SQLiteOpenHelper's own connection instead. onCreate and onUpgrade do nothing, so the
 * tables must already exist in the file.
 */
package com.ixlerel.techdictionary.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixlerel.techdictionary.model.DataModel;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static String TABLE_INDEX = "myTbl";
    public static String TABLE_SORT_LIST = "tblSortList";
    public static String ID = "_id";
    public static String NAME = "name";
    public static String IMG_LOCATION = "image_loc";
    public static String DETAILS = "details";
    public static final String DBNAME = "myTbl.sqlite";
    public static final String DBLOCATION = "/data/data/com.ixlerel.techdictionary/databases/";

    private SQLiteDatabase mDatabase;
    private Context mContext;

    public DatabaseHelper(Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * Opens the existing file read-write without a create flag, so SQLiteDatabase throws if the
     * file is absent; a connection that is still open is reused.
     */
    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    public ArrayList<DataModel> getAllData(String tbl) {
        ArrayList<DataModel> arrayList = new ArrayList<>();

        openDatabase();
        // The table name is joined into the SQL text, so tbl must name an existing table with _id,
        // name and details columns; getColumnIndexOrThrow throws if any of them is missing.
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM " + tbl, null);

        // On an empty table the cursor is already after the last row, so the loop is skipped and
        // an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            int id = cursor.getInt(cursor.getColumnIndexOrThrow(ID));
            String name = cursor.getString(cursor.getColumnIndexOrThrow(NAME));
            String details = cursor.getString(cursor.getColumnIndexOrThrow(DETAILS));


            arrayList.add(new DataModel(id, name, details));

            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();

        return arrayList;
    }

    public void deleteShortlist(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        // delete shortlist record by id
        db.delete(TABLE_SORT_LIST, ID + " = ?",
                new String[] { String.valueOf(id) });
        // The id was bound as a parameter; zero matching rows is not an error.
        db.close();
    }


}
