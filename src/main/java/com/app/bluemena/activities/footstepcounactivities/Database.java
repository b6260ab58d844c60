package com.app.bluemena.activities.footstepcounactivities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Steps per day. While a day runs, its row holds minus the step counter's reading at the day's
 * first event, so that the day's steps are that value plus the latest reading; when the next day
 * starts, the row is closed with the reading of that moment and then holds the day's total.
 * The latest reading itself is kept in the row with date -1.
 */
public class Database extends SQLiteOpenHelper {

    private static final String TABLE = "steps";
    private static final long CURRENT_STEPS = -1;
    private static Database instance;

    private Database(Context context) {
        super(context, "steps.db", null, 1);
    }

    public static synchronized Database getInstance(Context context) {
        if (instance == null) {
            instance = new Database(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (date INTEGER PRIMARY KEY, steps INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The steps stored for a day, or Integer.MIN_VALUE when that day has no row. */
    public int getSteps(long date) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT steps FROM " + TABLE + " WHERE date = ?", new String[]{String.valueOf(date)})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : Integer.MIN_VALUE;
        }
    }

    /** Starts a day at the given step counter reading, and closes the day before with the same reading. */
    public void insertNewDay(long date, int stepsSinceBoot) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            try (Cursor cursor = db.rawQuery("SELECT date FROM " + TABLE + " WHERE date > ? AND date < ? ORDER BY date DESC LIMIT 1",
                    new String[]{String.valueOf(CURRENT_STEPS), String.valueOf(date)})) {
                if (cursor.moveToFirst() && getSteps(cursor.getLong(0)) < 0) {
                    db.execSQL("UPDATE " + TABLE + " SET steps = steps + ? WHERE date = ?", new Object[]{stepsSinceBoot, cursor.getLong(0)});
                }
            }
            ContentValues values = new ContentValues();
            values.put("date", date);
            values.put("steps", -stepsSinceBoot);
            db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The sum of the steps of every day before today. */
    public int getTotalWithoutToday() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT SUM(steps) FROM " + TABLE + " WHERE date > ? AND date < ? AND steps > 0",
                new String[]{String.valueOf(CURRENT_STEPS), String.valueOf(Util.getToday())})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** The number of days with steps. */
    public int getDays() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE + " WHERE date > ?", new String[]{String.valueOf(CURRENT_STEPS)})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** The latest step counter reading (steps since the device booted). */
    public int getCurrentSteps() {
        int steps = getSteps(CURRENT_STEPS);
        return steps == Integer.MIN_VALUE ? 0 : steps;
    }

    public void saveCurrentSteps(int steps) {
        ContentValues values = new ContentValues();
        values.put("date", CURRENT_STEPS);
        values.put("steps", steps);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
