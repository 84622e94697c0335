package com.ixlania.birimcevir;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import customViews.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/**
 * Keeps a prebuilt database copied from the assets folder and serves unit rows from it; callers
 * must run createDataBase and openDataBase before any query, since open() dereferences myDataBase.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = "FXRateDebugging"; // for output

    private static final int DATABASE_VERSION = 3;

    /**
     * Static, yet every constructor call overwrites it; all instances resolve the same files
     * directory, so the value stays consistent.
     */
    private static String DB_PATH;

    /**
     * Removed after a fresh copy of DB_NAME so the previous bundled file does not linger beside
     * the new one.
     */
    private static String DB_OLD_NAME = "db2.db";
    private static String DB_NAME = "db3.db";

    private SQLiteDatabase myDataBase;

    private final Context myContext;

    private Comparator<Unit> comparator;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     */
    public DatabaseHelper(Context context) {

        super(context, DB_NAME, null, DATABASE_VERSION);
        this.myContext = context;
        // Builds the path by hand from the parent of the files directory, so it must match where
        // SQLiteOpenHelper places DB_NAME or the existence check and the copy target diverge.
        DB_PATH = context.getFilesDir().getParentFile().getPath() + "/databases/";
        Log.e(TAG, "DB Path: " + DB_PATH);
        this.setComparator();
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     */
    public void createDataBase() throws IOException {

        // Only a missing or unopenable file triggers a copy; an existing file is kept as is, so
        // asset changes need a new DB_NAME to reach installed copies.
        boolean dbExist = checkDataBase();

        if (!dbExist) {

            //By calling this method and empty database will be created into the default system path
            //of your application so we are going to be able to overwrite that database with our database.
            this.getReadableDatabase();

            try {

                copyDataBase();

            }
            catch (IOException e) {
                // Turns the checked failure into an Error, so callers catching IOException will
                // not see it.
                throw new Error("Error copying database");
            }
        }

    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {

            String myPath = DB_PATH + DB_NAME;
            // Any SQLiteException, including a corrupt file, is read as "not present" and leads to
            // re-copying over it.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

        }
        catch (SQLiteException e) {
            //database does't exist yet.
        }

        if (checkDB != null) {
            checkDB.close();
            return true;
        }

        return false;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     */
    private void copyDataBase() throws IOException {

        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);

        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream; a 0-byte read would also stop the loop early.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

        // Runs only after a successful copy; if an exception is thrown earlier the old file
        // remains.
        File myFile = new File(DB_PATH + DB_OLD_NAME);
        if (myFile.exists())
            myFile.delete();

    }

    public void openDataBase() throws SQLException {

        //Open the database
        String myPath = DB_PATH + DB_NAME;
        // NO_LOCALIZED_COLLATORS skips the android_metadata locale table; setLocale afterwards
        // applies the locale from resources instead.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READWRITE);
        myDataBase.setLocale(new Locale(myContext.getResources().getString(R.string.LocaleLower), myContext.getResources().getString(R.string.Locale)));
    }

    @Override
    public synchronized void close() {

        if (myDataBase != null)
            myDataBase.close();

        super.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Reopens a closed handle but requires openDataBase to have run once, else myDataBase is null.
     */
    private void open() {
        if (!myDataBase.isOpen())
            this.openDataBase();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public Unit[] GetUnits(int catId) {
        open();
        Cursor c = myDataBase.rawQuery("SELECT name, val FROM " + myContext.getResources().getString(R.string.UnitsTableName) + " WHERE catKey = ? ", new String[] {catId + "" });

        int total = c.getCount();
        // Sized from getCount, so every slot is filled before sorting; the comparator never sees
        // null.
        Unit[] result = new Unit[total];

        int i = 0;
        while (c.moveToNext()) {
            result[i++] = new Unit(c.getString(c.getColumnIndex("name")), c.getString(c.getColumnIndex("val")));
        }
        c.close();

        Arrays.sort(result, this.comparator);
        return result;
    }

    public boolean AddUnit(String name, String val, String catKey, String orderKey) {
        open();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("val", val);
        // Integer.valueOf throws NumberFormatException on non-numeric catKey or orderKey rather
        // than returning false.
        values.put("catKey", Integer.valueOf(catKey));
        values.put("orderKey", Integer.valueOf(orderKey));

        long result = myDataBase.insert(myContext.getResources().getString(R.string.UnitsTableName), null, values);
        // insert returns -1 on failure, e.g. a constraint violation.
        return result != -1;
    }

    public int DeleteUnit(String name, String val, String catKey) {
        open();
        return myDataBase.delete(myContext.getResources().getString(R.string.UnitsTableName), "name = ? AND val = ? AND catKey = ?", new String[] { name, val, catKey });
    }

    /**
     * rates[0] is matched as a substring of name and rates[1] becomes the new val; needs at least
     * two elements.
     */
    public boolean UpdateDoviz(String[] rates) {
        open();
        ContentValues newValue = new ContentValues();
        newValue.put("val", rates[1]);

        // LIKE with surrounding wildcards can hit several rows; all are updated, yet only exactly
        // one match reports success.
        int affected = myDataBase.update(myContext.getResources().getString(R.string.UnitsTableName), newValue, "name LIKE ?", new String[] { "%" + rates[0] + "%" });
        return affected == 1;
    }

    private void setComparator() {
        final Collator coll = Collator.getInstance(new Locale(myContext.getResources().getString(R.string.LocaleLower), myContext.getResources().getString(R.string.Locale)));
        // PRIMARY strength ignores case and accent differences, so such names sort as equal.
        coll.setStrength(Collator.PRIMARY);

        this.comparator = new Comparator<Unit>() {

            @Override
            public int compare(Unit lhs, Unit rhs) {
                return coll.compare(lhs.name, rhs.name);
            }

        };
    }
}
