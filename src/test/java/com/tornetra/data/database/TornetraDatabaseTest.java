/*
 * Builds the app's database, puts one row into every schema table it finds, then checks that each
 * of the two clear methods brings every table back to zero rows. The table list gathered in setup
 * is shared with both tests. count reads through the same open helper, so the database stays open
 * until close runs after each test.
 */
package com.tornetra.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.di.DatabaseModule;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The database the app builds (DatabaseModule, Room.databaseBuilder) opens through TornetraDatabase_Impl, and
 * both ways of emptying it leave every table empty. A row goes into each table of the schema first. It needs
 * nothing of the app's start, so a plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TornetraDatabaseTest {
    private TornetraDatabase database;
    /**
     * Names of the schema tables found in setup, in sqlite_master order; both tests check each of
     * them.
     */
    private List<String> tables;

    @Before
    public void openAndFill() {
        database = new DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication());
        assertTrue(database instanceof TornetraDatabase_Impl);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        tables = new ArrayList<>();
        // Internal sqlite_ tables and the Room and Android metadata tables are left out, so only
        // the schema's own tables are seeded and checked.
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%'"
                + " AND name NOT IN ('room_master_table', 'android_metadata')")) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        for (String table : tables) {
            List<String> columns = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            try (Cursor c = db.query("PRAGMA table_info(`" + table + "`)")) {
                while (c.moveToNext()) {
                    columns.add("`" + c.getString(c.getColumnIndex("name")) + "`");
                    // One bound value per column, primary keys included: TEXT columns get the
                    // string "1" and every other declared type gets the integer 1, so no column is
                    // left null.
                    values.add(c.getString(c.getColumnIndex("type")).equalsIgnoreCase("TEXT") ? "1" : (Object) 1);
                }
            }
            // For a table with columns a and b this runs INSERT INTO `t` (`a`,`b`) VALUES (?,?)
            // with the values bound.
            db.execSQL("INSERT INTO `" + table + "` (" + String.join(",", columns) + ") VALUES ("
                    + String.join(",", java.util.Collections.nCopies(columns.size(), "?")) + ")", values.toArray());
            assertEquals(table, 1, count(table));
        }
        // Guards against the table query finding nothing, which would let both tests pass on an
        // empty loop.
        assertTrue(tables.size() >= 9);
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void clearAllEmptiesEveryTable() {
        // Runs on an io thread and blocks until done, since Room refuses to clear all tables on
        // the main thread.
        Completable.fromAction(database::clearAll).subscribeOn(Schedulers.io()).blockingAwait();
        for (String table : tables) assertEquals(table, 0, count(table));
    }

    @Test
    public void clearAllTablesEmptiesEveryTable() {
        Completable.fromAction(database::clearAllTables).subscribeOn(Schedulers.io()).blockingAwait();
        for (String table : tables) assertEquals(table, 0, count(table));
    }

    private long count(String table) {
        try (Cursor c = database.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM `" + table + "`")) {
            // COUNT(*) returns exactly one row, so the result of the move is not checked.
            c.moveToFirst();
            return c.getLong(0);
        }
    }
}
