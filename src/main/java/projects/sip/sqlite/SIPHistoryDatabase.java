/*
 * Stores calculation history in one SQLite table. onCreate builds the current schema, and
 * onUpgrade adds columns step by step for older installs. Each public method opens the database,
 * runs a single statement or query, and closes the database before returning. getAllHistory turns
 * rows into SIPHistoryModel objects with the newest first, and insertRecord writes them back.
 */
package projects.sip.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import projects.sip.model.SIPHistoryModel;

public class SIPHistoryDatabase extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the old version; any new
     * column must be added both there and in onCreate.
     */
    private static int DATABASE_VERSION = 3;
    private static final String TABLE_NAME = "SIPHistoryTable";

    private static String DATABASE_NAME = "DbSIPHistory";
    private static final String DATE_TIME = "date_time";
    private static final String ID = "id";
    private static final String INTEREST = "interest";
    private static final String INVESTED_AMOUNT = "invested_amount";
    private static final String MONTHLY_INVESTMENT = "monthly_investment";
    private static final String TOTAL_AMOUNT = "total_amount";
    private static final String WEALTH_GAIN = "wealth_gain";
    private static final String YEARS = "years";
    private static final String IS_LUMPSUM = "is_lumpsum";
    private static final String WITHDRAW_AMT = "withdraw_amt";
    private static final String FINAL_BALANCE = "final_balance";

    public SIPHistoryDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * A null where clause removes every row in the table.
     */
    public Integer deleteAllHistory() {
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        return Integer.valueOf(sQLiteDatabase.delete(TABLE_NAME, null, null));
    }

    /**
     * The id is bound as a string argument; if no row has that id, nothing is deleted.
     */
    public Integer deleteHistory(String str) {
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        return Integer.valueOf(sQLiteDatabase.delete(TABLE_NAME, ID + " = ?", new String[]{str}));
    }

    public List<SIPHistoryModel> getAllHistory() {
        List<SIPHistoryModel> arrayList = new ArrayList<>();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // Sorting by the autoincrement id in descending order lists the most recently inserted
        // rows first.
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY " + ID + " DESC", null);
        // An empty table or a null cursor skips the loop, so the caller gets an empty list, never
        // null.
        if (rawQuery != null && rawQuery.getCount() > 0) {
            if (rawQuery.moveToFirst()) {
                do {
                    SIPHistoryModel sIPHistoryModel = new SIPHistoryModel();
                    // Each column is looked up by name, so the read does not depend on column
                    // order, which differs between fresh and upgraded tables.
                    sIPHistoryModel.setId(rawQuery.getInt(rawQuery.getColumnIndex(ID)));
                    sIPHistoryModel.setMonthly_investment(rawQuery.getDouble(rawQuery.getColumnIndex(MONTHLY_INVESTMENT)));
                    sIPHistoryModel.setInterest(rawQuery.getDouble(rawQuery.getColumnIndex(INTEREST)));
                    sIPHistoryModel.setYears(rawQuery.getInt(rawQuery.getColumnIndex(YEARS)));
                    sIPHistoryModel.setInvested_amount(rawQuery.getDouble(rawQuery.getColumnIndex(INVESTED_AMOUNT)));
                    sIPHistoryModel.setExpected_amount(rawQuery.getDouble(rawQuery.getColumnIndex(TOTAL_AMOUNT)));
                    sIPHistoryModel.setWealthGain(rawQuery.getDouble(rawQuery.getColumnIndex(WEALTH_GAIN)));
                    sIPHistoryModel.setDate_time(rawQuery.getString(rawQuery.getColumnIndex(DATE_TIME)));
                    sIPHistoryModel.setLumpsum(rawQuery.getInt(rawQuery.getColumnIndex(IS_LUMPSUM)));

                    sIPHistoryModel.setWithdrawAmount(rawQuery.getDouble(rawQuery.getColumnIndex(WITHDRAW_AMT)));
                    sIPHistoryModel.setFinal_balance(rawQuery.getDouble(rawQuery.getColumnIndex(FINAL_BALANCE)));

                    arrayList.add(sIPHistoryModel);

                } while (rawQuery.moveToNext());
            }
        }
        // The cursor and the database are closed before returning, so the returned models are the
        // only thing left of the query.
        if (rawQuery != null) {
            rawQuery.close();
        }
        readableDatabase.close();
        return arrayList;
    }


    /**
     * Returns the new row id, or -1 if SQLite rejects the insert. id is never put, so
     * AUTOINCREMENT assigns it.
     */
    public long insertRecord(SIPHistoryModel sIPHistoryModel) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MONTHLY_INVESTMENT, Double.valueOf(sIPHistoryModel.getMonthly_investment()));
        contentValues.put(INTEREST, Double.valueOf(sIPHistoryModel.getInterest()));
        contentValues.put(YEARS, Integer.valueOf(sIPHistoryModel.getYears()));
        contentValues.put(INVESTED_AMOUNT, Double.valueOf(sIPHistoryModel.getInvested_amount()));
        contentValues.put(TOTAL_AMOUNT, Double.valueOf(sIPHistoryModel.getExpected_amount()));
        contentValues.put(WEALTH_GAIN, Double.valueOf(sIPHistoryModel.getWealthGain()));
        contentValues.put(DATE_TIME, sIPHistoryModel.getDate_time());
        contentValues.put(IS_LUMPSUM, Integer.valueOf(sIPHistoryModel.isLumpsum()));
        contentValues.put(WITHDRAW_AMT, Double.valueOf(sIPHistoryModel.getWithdrawAmount()));
        contentValues.put(FINAL_BALANCE, Double.valueOf(sIPHistoryModel.getFinal_balance()));

        long insert = writableDatabase.insert(TABLE_NAME, null, contentValues);
        writableDatabase.close();
        return insert;
    }

    /**
     * Writes only seven columns and returns no row id. is_lumpsum, withdraw_amt and final_balance
     * fall back to their column defaults. SQLite's type affinity stores numeric-looking strings in
     * the REAL columns as numbers.
     */
    public void insertRecord(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MONTHLY_INVESTMENT, str);
        contentValues.put(INTEREST, str2);
        contentValues.put(YEARS, str3);
        contentValues.put(INVESTED_AMOUNT, str4);
        contentValues.put(TOTAL_AMOUNT, str5);
        contentValues.put(WEALTH_GAIN, str6);
        contentValues.put(DATE_TIME, str7);
        writableDatabase.insert(TABLE_NAME, null, contentValues);
        writableDatabase.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        // Creates the full version-3 layout directly, including the columns that upgrades add, so
        // a fresh install never runs onUpgrade.
        sQLiteDatabase.execSQL("CREATE TABLE " + TABLE_NAME + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + MONTHLY_INVESTMENT + " REAL,  " + INTEREST + " REAL, " + YEARS + " INTEGER, " + INVESTED_AMOUNT + " REAL, " + TOTAL_AMOUNT + " REAL, " + WEALTH_GAIN + " REAL, " +
                DATE_TIME + " TEXT, " + IS_LUMPSUM + " TEXT, " + WITHDRAW_AMT + " REAL, " + FINAL_BALANCE + " REAL)");
    }

    /**
     * Steps run in order and each is guarded by the old version: from version 1 both run, and from
     * version 2 only the second runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Schema 2: add the IS_LUMPSUM column
        if (oldVersion< 2) {
            // Any failure of this ALTER, for example when the column already exists, is swallowed;
            // the version-3 statements below have no such guard and their exceptions propagate.
            try {
                db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + IS_LUMPSUM + " TEXT DEFAULT '0'");
            } catch (Exception e) {

            }
        }
        // Schema 3: add the WITHDRAW_AMT and FINAL_BALANCE columns
        if (oldVersion < 3) {
            // Rows that already exist get 0 for the new amount columns.
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + WITHDRAW_AMT + " REAL DEFAULT '0'");
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD " + FINAL_BALANCE + " REAL DEFAULT '0'");
        }
    }
}
