/*
 * Stores scan results in one SQLite table whose rows hold a name, the recognized text and an image
 * file path under an auto-incrementing ID. The helper creates the table on first open, and on any
 * version change it drops the table and creates it again, so stored rows are lost.
 */
package app.textscan.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "TextScanner.db";
    private static final String TABLE_NAME = "TextValues_table";
    private static final String COL_2 = "Textname";
    private static final String COL_3 = "TextValue";
    private static final String COL_4 = "filePath";
    /**
     * Raising this value runs onUpgrade, which deletes every stored row.
     */
    private static final int VERSION = 1;
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);

    }
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(
                "create table TextValues_table (ID INTEGER PRIMARY KEY AUTOINCREMENT,Textname TEXT,TextValue TEXT,filePath TEXT)");

    }
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS TextValues_table");
        onCreate(database);

    }

    public boolean insertText(String Name, String Value, String path) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_2, Name);
        contentValues.put(COL_3, Value);
        contentValues.put(COL_4, path);
        // SQLiteDatabase.insert returns -1 when the row can't be written, so true means the insert
        // succeeded.
        return database.insert(TABLE_NAME, null, contentValues) != -1L;

    }
}
