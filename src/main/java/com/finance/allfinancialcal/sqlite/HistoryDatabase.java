/*
 * Stores calculator results in one SQLite database with three tables: loan calculation history,
 * prepayment and rate-change history, and saved loan profiles. On a fresh install the helper
 * builds the version-4 schema directly, while older installs reach the same schema through
 * onUpgrade's step-by-step blocks. Every method opens the database through getWritableDatabase or
 * getReadableDatabase. The insert methods and the methods that return models close it afterwards,
 * while methods returning a Cursor leave it open for the caller to read. Prepayment and rate
 * inserts first query the same table for a matching row and insert only when none is found.
 */
package com.finance.allfinancialcal.sqlite;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.finance.allfinancialcal.model.HistoryModel;
import com.finance.allfinancialcal.model.PrePaymentModel;
import com.finance.allfinancialcal.util.Global;

import java.util.ArrayList;
import java.util.List;

public class HistoryDatabase extends SQLiteOpenHelper {
    /**
     * Version 4 matches the schema that onCreate builds. A device holding a lower stored version
     * runs onUpgrade on first open, so a schema change needs both a higher number here and a
     * matching upgrade block.
     */
    private static String DATABASE_NAME = "DbHistory";
    private static int DATABASE_VERSION = 4;
    //loan calculator history
    private static final String TABLE_NAME = "HistoryTable";
    /**
     * Columns of the loan history table. gst, is_reduce and gst_on_pro_fee arrive in version 4,
     * and processing_fee arrives when upgrading from version 1.
     */
    private static final String ID = "id";
    private static final String LOAN_AMOUNT = "loan_amount";
    private static final String INTEREST = "interest";
    private static final String PERIOD = "period";
    private static final String MONTHLY_EMI = "monthly_emi";
    private static final String TOTAL_INTEREST = "total_interest";
    private static final String PROCESSING_FEE = "processing_fee";
    private static final String TOTAL_PAYMENT = "total_payment";
    private static final String DATE_TIME = "date_time";
    private static final String GST = "gst";
    private static final String IS_REDUCE = "is_reduce";
    private static final String GST_ON_PRO_FEE = "gst_on_pro_fee";

    //Pre Payment Calculator
    private static final String TABLE_PREPAYMENT_HISTORY = "HistoryPrePayment";
    /**
     * Columns of the prepayment table. It holds rows from both InsertHistoryPrePaymentData and
     * InsertHistoryROIData, so a row stores both PrePayAmount and NewROI whichever calculation
     * produced it.
     */
    private static final String PRE_PAYMENT_ID = "PrePaymentID";
    private static final String OUTSTANDING_AMOUNT = "OutstandingAmount";
    private static final String OLD_EMI = "OldEMI";
    private static final String OLD_ROI = "OldROI";
    private static final String PRE_PAY_AMOUNT = "PrePayAmount";
    private static final String NEW_ROI = "NewROI";
    private static final String PREDATE_TIME = "predate_time";

    //Multiple profile details
    private static final String TABLE_PROFILE_INFO = "ProfileInfo";
    /**
     * Columns of the saved loan profile table. Pi_id is exposed as _id by getLoanDetailList and
     * getLoanDetailsByID, and isAdvance is stored as TEXT rather than a number.
     */
    private static final String PI_ID = "Pi_id";
    private static final String PROFILE_EMI = "Emi";
    private static final String PROFILE_AMOUNT = "Amount";
    private static final String PROFILE_TENURE = "Tenure";
    private static final String PROFILE_INTEREST = "Interest";
    private static final String PROFILE_LOANNAME = "Loanname";
    private static final String PROFILE_BANKNAME = "Bankname";
    private static final String PROFILE_LOANACNO = "Loanacno";
    private static final String PROFILE_PROCESSFEE = "Processfee";
    private static final String PROFILE_TOTALINTEREST = "Totalinterest";
    private static final String PROFILE_LOANDATE = "Loandate";
    private static final String PROFILE_EMIDATE = "Emidate";
    private static final String PROFILE_IS_ADVANCE = "isAdvance";

    /**
     * Kept for the Global.doubleToString calls that decide whether the duplicate-check queries are
     * built.
     */
    public Context context;

    public HistoryDatabase(Context context) {
        // Passes a null cursor factory, so queries return the default cursor type.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds the full version-4 loan history table in one statement. Here gst, is_reduce and
        // gst_on_pro_fee have no DEFAULT, unlike the upgrade path, so unset values are NULL on
        // fresh installs.
        String QUERY_CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + LOAN_AMOUNT + " REAL, "
                + " " + INTEREST + " REAL, " + PERIOD + " INTEGER, " + MONTHLY_EMI + " REAL, " + TOTAL_INTEREST + " REAL, "
                + PROCESSING_FEE + " REAL, " + TOTAL_PAYMENT + " REAL, " + DATE_TIME + " TEXT, "
                + GST + " REAL, " + IS_REDUCE + " INTEGER, " + GST_ON_PRO_FEE + " REAL" + ")";
        db.execSQL(QUERY_CREATE_TABLE);

        // The prepayment and profile tables created here must stay identical to the copies created
        // in onUpgrade's version-3 block, or upgraded and fresh installs will differ.
        String QUERY_CREATE_PREPAYMENT = "CREATE TABLE " + TABLE_PREPAYMENT_HISTORY + "(" + PRE_PAYMENT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + OUTSTANDING_AMOUNT + " REAL, " + " " + OLD_EMI + " REAL, " + OLD_ROI + " REAL, " + PRE_PAY_AMOUNT + " REAL, "
                + NEW_ROI + " REAL, " + PREDATE_TIME + " TEXT" + ")";

        db.execSQL(QUERY_CREATE_PREPAYMENT);

        String QUERY_CREATE_PROFILE_INFO = "CREATE TABLE " + TABLE_PROFILE_INFO + "(" + PI_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + PROFILE_EMI + " REAL, " + " " + PROFILE_AMOUNT + " REAL, " + PROFILE_TENURE + " REAL, " + PROFILE_INTEREST + " REAL, "
                + PROFILE_LOANNAME + " TEXT, " + PROFILE_BANKNAME + " TEXT, " + PROFILE_LOANACNO + " TEXT, " + PROFILE_PROCESSFEE + " REAL, "
                + PROFILE_TOTALINTEREST + " REAL, " + PROFILE_LOANDATE + " TEXT, " + PROFILE_EMIDATE + " TEXT, " + PROFILE_IS_ADVANCE + " TEXT" + ")";

        db.execSQL(QUERY_CREATE_PROFILE_INFO);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The blocks are cumulative and not exclusive. From version 1 all three run, from version
        // 2 the last two run, and from version 3 only the version-4 column additions run, ending
        // at the same schema as onCreate.
        if (oldVersion == 1) {
            String ADD_PROCESSING_FEE_COLUMN = "ALTER TABLE " + TABLE_NAME + " ADD " + PROCESSING_FEE + " REAL  DEFAULT 0";
            db.execSQL(ADD_PROCESSING_FEE_COLUMN);
        }

        // Creates the prepayment and profile tables that installs older than version 3 lack.
        if (oldVersion < 3) {
            String QUERY_CREATE_PREPAYMENT = "CREATE TABLE " + TABLE_PREPAYMENT_HISTORY + "(" + PRE_PAYMENT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + OUTSTANDING_AMOUNT + " REAL, " + " " + OLD_EMI + " REAL, " + OLD_ROI + " REAL, " + PRE_PAY_AMOUNT + " REAL, "
                    + NEW_ROI + " REAL, " + PREDATE_TIME + " TEXT" + ")";

            db.execSQL(QUERY_CREATE_PREPAYMENT);

            String QUERY_CREATE_PROFILE_INFO = "CREATE TABLE " + TABLE_PROFILE_INFO + "(" + PI_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + PROFILE_EMI + " REAL, " + " " + PROFILE_AMOUNT + " REAL, " + PROFILE_TENURE + " REAL, " + PROFILE_INTEREST + " REAL, "
                    + PROFILE_LOANNAME + " TEXT, " + PROFILE_BANKNAME + " TEXT, " + PROFILE_LOANACNO + " TEXT, " + PROFILE_PROCESSFEE + " REAL, "
                    + PROFILE_TOTALINTEREST + " REAL, " + PROFILE_LOANDATE + " TEXT, " + PROFILE_EMIDATE + " TEXT, " + PROFILE_IS_ADVANCE + " TEXT" + ")";
            db.execSQL(QUERY_CREATE_PROFILE_INFO);
        }

        // DEFAULT 0 makes rows saved before the upgrade read back 0 for gst, is_reduce and
        // gst_on_pro_fee rather than NULL.
        if (oldVersion < 4) {
            String ADD_GST = "ALTER TABLE " + TABLE_NAME + " ADD " + GST + " REAL  DEFAULT 0";
            db.execSQL(ADD_GST);
            String ADD_IS_REDUCE = "ALTER TABLE " + TABLE_NAME + " ADD " + IS_REDUCE + " INTEGER  DEFAULT 0";
            db.execSQL(ADD_IS_REDUCE);
            String ADD_GST_ON_FEE = "ALTER TABLE " + TABLE_NAME + " ADD " + GST_ON_PRO_FEE + " REAL  DEFAULT 0";
            db.execSQL(ADD_GST_ON_FEE);
        }
    }


    public void InsertHistoryPrePaymentData(PrePaymentModel prepaymentModel) {
        // isExistPrepaymentHistory returns true when no matching row exists, so the insert runs
        // only for a new combination. For example, saving outstanding 250000, EMI 5000, rate 9 and
        // prepay 50000 twice stores one row.
        if (isExistPrepaymentHistory(prepaymentModel)) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(OUTSTANDING_AMOUNT, prepaymentModel.getOutstandingAmount());
            values.put(OLD_EMI, prepaymentModel.getOldEMI());
            values.put(OLD_ROI, prepaymentModel.getOldROI());
            values.put(PRE_PAY_AMOUNT, prepaymentModel.getPrePayAmount());
            values.put(NEW_ROI, prepaymentModel.getNewROI());
            values.put(PREDATE_TIME, prepaymentModel.getPreDate_time());
            db.insert(TABLE_PREPAYMENT_HISTORY, null, values);
            db.close();
        }
    }
    public void InsertHistoryROIData(PrePaymentModel prepaymentModel) {
        // Same insert as InsertHistoryPrePaymentData, but the duplicate check uses NewROI instead
        // of PrePayAmount as the fourth key, so two rate changes differing only in prepay amount
        // are treated as the same.
        if (isExistROIHistory(prepaymentModel)) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(OUTSTANDING_AMOUNT, prepaymentModel.getOutstandingAmount());
            values.put(OLD_EMI, prepaymentModel.getOldEMI());
            values.put(OLD_ROI, prepaymentModel.getOldROI());
            values.put(PRE_PAY_AMOUNT, prepaymentModel.getPrePayAmount());
            values.put(NEW_ROI, prepaymentModel.getNewROI());
            values.put(PREDATE_TIME, prepaymentModel.getPreDate_time());
            db.insert(TABLE_PREPAYMENT_HISTORY, null, values);
            db.close();
        }
    }

    /**
     * Adds one saved loan profile. No duplicate check runs, so saving the same loan twice yields
     * two rows with different Pi_id values.
     */
    public void LoanDetailSave(double EMI, double mAmount, double mTenure, double mInterest, String profile_loanname,
                               String profile_bankname, String profile_loanaccno, double profile_processfee,
                               double profile_totalinterest, String profile_loandate, String profile_emidate, String profile_is_advance) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(PROFILE_EMI, EMI);
        values.put(PROFILE_AMOUNT, mAmount);
        values.put(PROFILE_TENURE, mTenure);
        values.put(PROFILE_INTEREST, mInterest);
        values.put(PROFILE_LOANNAME, profile_loanname);
        values.put(PROFILE_BANKNAME, profile_bankname);
        values.put(PROFILE_LOANACNO, profile_loanaccno);
        values.put(PROFILE_PROCESSFEE, profile_processfee);
        values.put(PROFILE_TOTALINTEREST, profile_totalinterest);
        values.put(PROFILE_LOANDATE, profile_loandate);
        values.put(PROFILE_EMIDATE, profile_emidate);
        values.put(PROFILE_IS_ADVANCE, profile_is_advance);
        db.insert(TABLE_PROFILE_INFO, null, values);
        db.close();
    }

    public Cursor LoanDetailEdit(int piId, double EMI, double mAmount, double mTenure, double mInterest, String profile_loanname,
                                 String profile_bankname, String profile_loanaccno, double profile_processfee,
                                 double profile_totalinterest, String profile_loandate, String profile_emidate) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Values are bound so that text fields containing quotes cannot break the statement
        db.execSQL("Update " + TABLE_PROFILE_INFO + " set " + PROFILE_EMI + " = ?," + PROFILE_AMOUNT + " = ?,"
                + PROFILE_TENURE + " = ?," + PROFILE_INTEREST + " = ?," + PROFILE_LOANNAME + " = ? ,"
                + PROFILE_BANKNAME + " = ? ," + PROFILE_LOANACNO + " = ? ," +
                PROFILE_PROCESSFEE + " = ? , " + PROFILE_TOTALINTEREST + "= ? , " + PROFILE_LOANDATE + "= ? , " + PROFILE_EMIDATE + "= ?  WHERE " + PI_ID + " = ?",
                new Object[]{EMI, mAmount, mTenure, mInterest, profile_loanname, profile_bankname, profile_loanaccno,
                        profile_processfee, profile_totalinterest, profile_loandate, profile_emidate, piId});
        return null;
    }

    private boolean isExistPrepaymentHistory(PrePaymentModel prepaymentModel) {
        String query = null;
        // The lookup query is built only when the formatted prepay amount is non-empty.
        if (!TextUtils.isEmpty(Global.doubleToString(prepaymentModel.getPrePayAmount(), context))) {
            // Each double is concatenated as quoted text, so 250000.0 becomes '250000.0'. Because
            // the columns are REAL, SQLite applies numeric affinity to the literal and the
            // comparison is numeric rather than textual.
            query = "Select * from " + TABLE_PREPAYMENT_HISTORY + " where " + OUTSTANDING_AMOUNT + " = '" + prepaymentModel.getOutstandingAmount() +
                    "' AND " + OLD_EMI + " ='" + prepaymentModel.getOldEMI() + "' AND " + OLD_ROI + " ='" + prepaymentModel.getOldROI() +
                    "' AND " + PRE_PAY_AMOUNT + " = '" + prepaymentModel.getPrePayAmount() + "'";
        }
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();
        cursor.close();
        // A count of zero means the combination is not stored yet, and that is reported as true.
        if (count <= 0)
            return true;
        else
            return false;
    }

    private boolean isExistROIHistory(PrePaymentModel prepaymentModel) {
        String query = null;
        // Same check as isExistPrepaymentHistory, gated on the formatted new rate and matching on
        // NewROI as the fourth column.
        if (!TextUtils.isEmpty(Global.doubleToString(prepaymentModel.getNewROI(), context))) {
            query = "Select * from " + TABLE_PREPAYMENT_HISTORY + " where " + OUTSTANDING_AMOUNT + " = '" + prepaymentModel.getOutstandingAmount() +
                    "' AND " + OLD_EMI + " ='" + prepaymentModel.getOldEMI() + "' AND " + OLD_ROI + " ='" + prepaymentModel.getOldROI() +
                    "' AND " + NEW_ROI + " ='" + prepaymentModel.getNewROI() + "'";
        }
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();
        cursor.close();
        if (count <= 0)
            return true;
        else
            return false;
    }

    public Cursor getLoanDetailList() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Pi_id is aliased to _id because Android's CursorAdapter requires a column of that name.
        // Rows come back in insertion order, and the caller must close the cursor.
        Cursor c = db.rawQuery("Select " + PI_ID + " as _id," + PROFILE_LOANNAME + "," + PROFILE_EMI + "," + PROFILE_AMOUNT + "," + PROFILE_LOANACNO + ","
                        + PROFILE_EMIDATE + "," + PROFILE_INTEREST + "," + PROFILE_TENURE + " From " + TABLE_PROFILE_INFO + " ORDER BY " + PI_ID,
                null);
        return c;
    }

    public Cursor getLoanDetailsByID(String piId) {
        SQLiteDatabase db = this.getReadableDatabase();
        // piId is bound as a string and matched against the integer primary key through SQLite's
        // affinity conversion. Because Pi_id is the primary key, at most one row is returned.
        Cursor c = db.rawQuery("Select " + PI_ID + " as _id," + PROFILE_LOANNAME + ","
                        + PROFILE_BANKNAME + "," + PROFILE_LOANACNO + "," + PROFILE_LOANDATE + "," + PROFILE_EMIDATE + "," + PROFILE_PROCESSFEE + "," +
                        PROFILE_EMI + "," + PROFILE_AMOUNT + "," + PROFILE_INTEREST + "," + PROFILE_TENURE + "," + PROFILE_TOTALINTEREST + " From " +
                        TABLE_PROFILE_INFO + " where " + PI_ID + " =?"
                , new String[]{piId});
        return c;
    }

    public Integer deleteLoanByID(String PI_ID) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The parameter shadows the PI_ID column constant, so the WHERE clause spells out the
        // column name as a literal.
        return db.delete(TABLE_PROFILE_INFO, "Pi_id = ?", new String[]{PI_ID});
    }

    /**
     * Range is suppressed because getColumnIndex may return -1. Every column read here comes from
     * SELECT * on the same table.
     */
    @SuppressLint("Range")
    public List<PrePaymentModel> getAllPrePaymentHistory() {
        List<PrePaymentModel> plist = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_PREPAYMENT_HISTORY + " ORDER BY " + PRE_PAYMENT_ID + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // An empty table skips the loop and yields an empty list rather than null.
        if (cursor != null && cursor.getCount() > 0) {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    PrePaymentModel prepaymentModel = new PrePaymentModel();
                    prepaymentModel.setPrePaymentID(cursor.getInt(cursor.getColumnIndex(PRE_PAYMENT_ID)));
                    prepaymentModel.setOutstandingAmount(cursor.getDouble(cursor.getColumnIndex(OUTSTANDING_AMOUNT)));
                    prepaymentModel.setOldEMI(cursor.getDouble(cursor.getColumnIndex(OLD_EMI)));
                    prepaymentModel.setOldROI(cursor.getDouble(cursor.getColumnIndex(OLD_ROI)));
                    prepaymentModel.setPrePayAmount(cursor.getDouble(cursor.getColumnIndex(PRE_PAY_AMOUNT)));
                    prepaymentModel.setNewROI(cursor.getDouble(cursor.getColumnIndex((NEW_ROI))));
                    prepaymentModel.setPreDate_time(cursor.getString(cursor.getColumnIndex(PREDATE_TIME)));
                    plist.add(prepaymentModel);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return plist;
    }

    @SuppressLint("Range")
    public PrePaymentModel getHistoryFromID(int PrePaymentID) {
        SQLiteDatabase db = this.getReadableDatabase();
        PrePaymentModel model = new PrePaymentModel();
        // The id is an int concatenated directly into the query, so no quoting is needed.
        Cursor cursor = db.rawQuery("Select * from " + TABLE_PREPAYMENT_HISTORY + " where " + PRE_PAYMENT_ID + " = " + PrePaymentID, null);
        // If no row matches, the freshly constructed model is returned with whatever default
        // values PrePaymentModel has.
        if (cursor.moveToFirst()) {
            model.setPrePaymentID(cursor.getInt(cursor.getColumnIndex(PRE_PAYMENT_ID)));
            model.setOutstandingAmount(cursor.getDouble(cursor.getColumnIndex(OUTSTANDING_AMOUNT)));
            model.setOldEMI(cursor.getDouble(cursor.getColumnIndex(OLD_EMI)));
            model.setOldROI(cursor.getDouble(cursor.getColumnIndex(OLD_ROI)));
            model.setPrePayAmount(cursor.getDouble(cursor.getColumnIndex(PRE_PAY_AMOUNT)));
            model.setNewROI(cursor.getDouble(cursor.getColumnIndex((NEW_ROI))));
            model.setPreDate_time(cursor.getString(cursor.getColumnIndex(PREDATE_TIME)));
        }
        db.close();
        cursor.close();
        return model;
    }

    @SuppressLint("Range")
    public List<HistoryModel> getAllHistory() {
        List<HistoryModel> hlist = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " ORDER BY " + ID + " DESC";
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    HistoryModel ob = new HistoryModel();
                    ob.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                    ob.setLoan_amount(cursor.getDouble(cursor.getColumnIndex(LOAN_AMOUNT)));
                    ob.setInterest(cursor.getDouble(cursor.getColumnIndex(INTEREST)));
                    ob.setPeriod(cursor.getInt(cursor.getColumnIndex(PERIOD)));
                    ob.setMonthly_emi(cursor.getDouble(cursor.getColumnIndex(MONTHLY_EMI)));
                    ob.setTotal_interest(cursor.getDouble(cursor.getColumnIndex(TOTAL_INTEREST)));
                    ob.setProcessing_fee(cursor.getDouble(cursor.getColumnIndex(PROCESSING_FEE)));
                    ob.setTotal_payment(cursor.getDouble(cursor.getColumnIndex(TOTAL_PAYMENT)));
                    ob.setDate_time(cursor.getString(cursor.getColumnIndex(DATE_TIME)));
                    // Rows written by the string insertRecord leave gst, is_reduce and
                    // gst_on_pro_fee unset, so here they read as the NULL or 0 stored in those
                    // columns.
                    ob.setGst(cursor.getDouble(cursor.getColumnIndex(GST)));
                    ob.setIs_reduce(cursor.getInt(cursor.getColumnIndex(IS_REDUCE)));
                    ob.setGst_onFee(cursor.getDouble(cursor.getColumnIndex(GST_ON_PRO_FEE)));
                    hlist.add(ob);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();

        db.close();
        return hlist;
    }

    public Integer deleteAllHistory() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause removes every loan history row and leaves the profile and prepayment
        // tables untouched.
        return db.delete(TABLE_NAME, null, null);
    }

    public long insertRecord(HistoryModel history) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(LOAN_AMOUNT, history.getLoan_amount());
        values.put(INTEREST, history.getInterest());
        values.put(PERIOD, history.getPeriod());
        values.put(MONTHLY_EMI, history.getMonthly_emi());
        values.put(TOTAL_INTEREST, history.getTotal_interest());
        values.put(PROCESSING_FEE, history.getProcessing_fee());
        values.put(TOTAL_PAYMENT, history.getTotal_payment());
        values.put(DATE_TIME, history.getDate_time());
        values.put(GST, history.getGst());
        values.put(IS_REDUCE, history.getIs_reduce());
        values.put(GST_ON_PRO_FEE, history.getGst_onFee());
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, and the caller
        // receives that value.
        long id = db.insert(TABLE_NAME, null, values);
        db.close();
        return id;
    }

    /**
     * Text values go into REAL and INTEGER columns, and SQLite's column affinity converts
     * numeric-looking text such as "12.5" to a number on storage. gst, is_reduce and
     * gst_on_pro_fee are not set by this overload.
     */
    public void insertRecord(String loan_amount, String interest, String period, String monthly_emi,
                             String total_interest, String processing_fee, String total_payment, String date_time) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(LOAN_AMOUNT, loan_amount);
        values.put(INTEREST, interest);
        values.put(PERIOD, period);
        values.put(MONTHLY_EMI, monthly_emi);
        values.put(TOTAL_INTEREST, total_interest);
        values.put(PROCESSING_FEE, processing_fee);
        values.put(TOTAL_PAYMENT, total_payment);
        values.put(DATE_TIME, date_time);
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public Integer deleteHistory(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes one loan history row. The id string is bound as a parameter, so it is not
        // concatenated into the clause.
        return db.delete(TABLE_NAME, "id = ?", new String[]{id});
    }

    public Integer deletePrePaymentHistory(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes a single row, which may be either a prepayment or a rate-change record since
        // both share this table.
        return db.delete(TABLE_PREPAYMENT_HISTORY, PRE_PAYMENT_ID + " = ?", new String[]{id});
    }

    public Integer deleteAllPrePaymentHistory() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Clears prepayment and rate-change records together, because both kinds live in this one
        // table.
        return db.delete(TABLE_PREPAYMENT_HISTORY, null, null);
    }

}
