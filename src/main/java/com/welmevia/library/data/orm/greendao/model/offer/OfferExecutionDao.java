/*
 * Maps OfferExecution objects to rows of the OFFER_EXECUTION table and back for greenDAO's
 * AbstractDao, with three columns: the key, the current step id and a nullable status. bindValues
 * writes a row in that column order at bind indices 1 to 3, and readEntity reads it back at cursor
 * offsets 0 to 2. attachEntity gives each stored or loaded execution this DAO's session, which the
 * execution needs before it can load its user steps.
 */
package com.welmevia.library.data.orm.greendao.model.offer;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welmevia.library.data.orm.greendao.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OFFER_EXECUTION".
 * The key is the id of the executed offer. User steps are not columns here: OfferExecution
 * reads them through UserStepDao by its id.
 */
public class OfferExecutionDao extends AbstractDao<OfferExecution, Long> {

    public static final String TABLENAME = "OFFER_EXECUTION";

    /**
     * Properties of entity OfferExecution.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the primary key and cursor offset 0; the stored value is the id of the
         * offer being executed.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * Stored as INTEGER NOT NULL, so a current step is always present as a number, even if no
         * user step has that id.
         */
        public final static Property CurrentStepId = new Property(1, long.class, "currentStepId", false, "CURRENT_STEP_ID");
        public final static Property Status = new Property(2, String.class, "status", false, "STATUS");
    }

    /**
     * Null when built with the one-argument constructor, in which case attached executions get no
     * session.
     */
    private DaoSession daoSession;

    public OfferExecutionDao(DaoConfig config) {
        super(config);
    }

    public OfferExecutionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OFFER_EXECUTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CURRENT_STEP_ID\" INTEGER NOT NULL ," + // 1: currentStepId
                "\"STATUS\" TEXT);"); // 2: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFER_EXECUTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfferExecution entity) {
        // The reused statement is cleared first so that a null status, which is not bound, lands
        // as NULL instead of the previous row's status.
        stmt.clearBindings();
        // The primitive id is always bound, so an execution whose id was never set is stored under
        // key 0.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCurrentStepId());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OfferExecution entity) {
        // Same bindings as the DatabaseStatement overload; keep the two in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getCurrentStepId());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }
    }

    @Override
    protected final void attachEntity(OfferExecution entity) {
        super.attachEntity(entity);
        // Without this the execution has no session to load its user steps from.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OfferExecution readEntity(Cursor cursor, int offset) {
        // Builds a fresh execution from the row at the offset; a NULL STATUS becomes null.
        OfferExecution entity = new OfferExecution( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // currentStepId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OfferExecution entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setCurrentStepId(cursor.getLong(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OfferExecution entity, long rowId) {
        // Writes the SQLite rowid back as the id; because "_id" is INTEGER PRIMARY KEY this equals
        // the id that was bound.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OfferExecution entity) {
        // Returns null only for a null entity; an unsaved execution reports key 0.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfferExecution entity) {
        // Always throws, because a primitive long key is never null and cannot tell whether one
        // was assigned.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
