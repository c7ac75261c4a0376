/*
 * Sets up the greenDAO database for five entity tables. The constructor registers each DAO class
 * against the schema version, and the static helpers create or drop all five tables in one pass.
 * newSession hands out DatabaseSession objects built from the registered DAO configs, and
 * DevOpenHelper calls the helpers when the database file is opened.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import unnamed.DatabaseSession;

/**
 * greenDAO's master of the app database: creates the five tables and opens DatabaseSessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This is passed both to the master and to DevOpenHelper; raising it makes the helper run
     * onUpgrade, which throws away every stored row.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CoinEntityDao.class);
        registerDaoClass(PunchEntityDao.class);
        registerDaoClass(NewYearRecordDao.class);
        registerDaoClass(GasSportDao.class);
        registerDaoClass(TurntableAwardRecordNewDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        CoinEntityDao.createTable(db, ifNotExists);
        PunchEntityDao.createTable(db, ifNotExists);
        NewYearRecordDao.createTable(db, ifNotExists);
        GasSportDao.createTable(db, ifNotExists);
        TurntableAwardRecordNewDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        CoinEntityDao.dropTable(db, ifExists);
        PunchEntityDao.dropTable(db, ifExists);
        NewYearRecordDao.dropTable(db, ifExists);
        GasSportDao.dropTable(db, ifExists);
        TurntableAwardRecordNewDao.dropTable(db, ifExists);
    }

    @Override
    public DatabaseSession newSession() {
        // With the Session identity scope, a session keeps one in-memory instance per loaded row
        // for as long as it lives.
        return new DatabaseSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DatabaseSession newSession(IdentityScopeType type) {
        return new DatabaseSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; a newer schema drops and recreates them.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The drop uses IF EXISTS, so a missing table does not fail the upgrade. The plain
            // CREATE in onCreate then cannot collide, because every table has just been dropped.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
