/*
 * Registers the twelve entity DAOs against one database and creates or drops all their tables
 * together. Sessions made by newSession get DAO instances built from the configs registered in the
 * constructor, so a DAO class left out of registration has no config there. OpenHelper creates
 * every table when the database file is first created, and DevOpenHelper handles a version change
 * by dropping all tables and building them again, which erases the stored rows.
 */
package com.welmevia.library.data.orm.greendao.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welmevia.library.data.orm.greendao.model.offer.OfferDao;
import com.welmevia.library.data.orm.greendao.model.offer.OfferExecutionDao;
import com.welmevia.library.data.orm.greendao.model.offer.OfferStepDao;
import com.welmevia.library.data.orm.greendao.model.offer.UserStepDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs. Every DAO class DaoSession reads a config for
 * must be registered here.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the base class and the open helper; a database at another version triggers
     * onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Passes ifNotExists to each DAO, so with true calling this on an existing schema creates
        // only the missing tables.
        AuthServiceDao.createTable(db, ifNotExists);
        BalanceDao.createTable(db, ifNotExists);
        OfferDao.createTable(db, ifNotExists);
        OfferExecutionDao.createTable(db, ifNotExists);
        OfferStepDao.createTable(db, ifNotExists);
        UserStepDao.createTable(db, ifNotExists);
        PartnerDao.createTable(db, ifNotExists);
        ProfileDao.createTable(db, ifNotExists);
        HistoryDao.createTable(db, ifNotExists);
        QuestionDao.createTable(db, ifNotExists);
        UserLevelDao.createTable(db, ifNotExists);
        PushNotificationDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, missing tables are skipped instead of failing the whole drop.
        AuthServiceDao.dropTable(db, ifExists);
        BalanceDao.dropTable(db, ifExists);
        OfferDao.dropTable(db, ifExists);
        OfferExecutionDao.dropTable(db, ifExists);
        OfferStepDao.dropTable(db, ifExists);
        UserStepDao.dropTable(db, ifExists);
        PartnerDao.dropTable(db, ifExists);
        ProfileDao.dropTable(db, ifExists);
        HistoryDao.dropTable(db, ifExists);
        QuestionDao.dropTable(db, ifExists);
        UserLevelDao.dropTable(db, ifExists);
        PushNotificationDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain Android SQLiteDatabase so the rest of the class works on the Database
        // interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds a config for that DAO class into daoConfigMap, which newSession
        // hands to DaoSession.
        registerDaoClass(AuthServiceDao.class);
        registerDaoClass(BalanceDao.class);
        registerDaoClass(OfferDao.class);
        registerDaoClass(OfferExecutionDao.class);
        registerDaoClass(OfferStepDao.class);
        registerDaoClass(UserStepDao.class);
        registerDaoClass(PartnerDao.class);
        registerDaoClass(ProfileDao.class);
        registerDaoClass(HistoryDao.class);
        registerDaoClass(QuestionDao.class);
        registerDaoClass(UserLevelDao.class);
        registerDaoClass(PushNotificationDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope caches loaded entities by key, so the same row read twice in
        // one session gives the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example none to always get fresh objects.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Opening the named database with SCHEMA_VERSION makes the helper call onCreate for a
            // new file and onUpgrade on a version mismatch.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is safe here because onCreate runs only when the database has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every row in every table is lost on any version change, since tables are dropped and
            // rebuilt empty.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
