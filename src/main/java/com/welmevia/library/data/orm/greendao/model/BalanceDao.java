/*
 * Maps Balance objects to the BALANCE SQLite table through greenDAO. The Properties ordinals, the
 * column order in createTable, the 1-based statement bindings and the 0-based cursor offsets all
 * follow one seven-field order, with id first. greenDAO calls bindValues when writing rows,
 * readEntity and readKey when loading them, and updateKeyAfterInsert to copy the row id back into
 * the entity. Any added or reordered field must change every one of these places together.
 */
package com.welmevia.library.data.orm.greendao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BALANCE".
*/
public class BalanceDao extends AbstractDao<Balance, Long> {

    public static final String TABLENAME = "BALANCE";

    /**
     * Properties of entity Balance.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the column name _id mark the primary key; ordinals 0 to 6 match the cursor
         * offsets used in readEntity.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property ActiveBalance = new Property(1, double.class, "activeBalance", false, "ACTIVE_BALANCE");
        public final static Property HeldBalance = new Property(2, double.class, "heldBalance", false, "HELD_BALANCE");
        public final static Property PendingWithdrawal = new Property(3, double.class, "pendingWithdrawal", false, "PENDING_WITHDRAWAL");
        public final static Property ReferralsProfit = new Property(4, double.class, "referralsProfit", false, "REFERRALS_PROFIT");
        public final static Property TasksProfit = new Property(5, double.class, "tasksProfit", false, "TASKS_PROFIT");
        public final static Property WithdrawalSum = new Property(6, double.class, "withdrawalSum", false, "WITHDRAWAL_SUM");
    }


    public BalanceDao(DaoConfig config) {
        super(config);
    }
    
    public BalanceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "BALANCE", so
        // running it on an existing schema does nothing instead of failing. Every column is NOT
        // NULL because each matching field is a primitive with no null value. Declaring _id as
        // INTEGER PRIMARY KEY makes it the SQLite rowid.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BALANCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"ACTIVE_BALANCE\" REAL NOT NULL ," + // 1: activeBalance
                "\"HELD_BALANCE\" REAL NOT NULL ," + // 2: heldBalance
                "\"PENDING_WITHDRAWAL\" REAL NOT NULL ," + // 3: pendingWithdrawal
                "\"REFERRALS_PROFIT\" REAL NOT NULL ," + // 4: referralsProfit
                "\"TASKS_PROFIT\" REAL NOT NULL ," + // 5: tasksProfit
                "\"WITHDRAWAL_SUM\" REAL NOT NULL );"); // 6: withdrawalSum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BALANCE\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters are 1-based, so id binds to 1 and withdrawalSum to 7. clearBindings
     * first drops any values left from the previous entity on a reused statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Balance entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindDouble(2, entity.getActiveBalance());
        stmt.bindDouble(3, entity.getHeldBalance());
        stmt.bindDouble(4, entity.getPendingWithdrawal());
        stmt.bindDouble(5, entity.getReferralsProfit());
        stmt.bindDouble(6, entity.getTasksProfit());
        stmt.bindDouble(7, entity.getWithdrawalSum());
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Balance entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindDouble(2, entity.getActiveBalance());
        stmt.bindDouble(3, entity.getHeldBalance());
        stmt.bindDouble(4, entity.getPendingWithdrawal());
        stmt.bindDouble(5, entity.getReferralsProfit());
        stmt.bindDouble(6, entity.getTasksProfit());
        stmt.bindDouble(7, entity.getWithdrawalSum());
    }

    /**
     * The key is the first column of the row at the given offset, because id has ordinal 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Balance readEntity(Cursor cursor, int offset) {
        Balance entity = new Balance( //
            cursor.getLong(offset + 0), // id
            cursor.getDouble(offset + 1), // activeBalance
            cursor.getDouble(offset + 2), // heldBalance
            cursor.getDouble(offset + 3), // pendingWithdrawal
            cursor.getDouble(offset + 4), // referralsProfit
            cursor.getDouble(offset + 5), // tasksProfit
            cursor.getDouble(offset + 6) // withdrawalSum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Balance entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setActiveBalance(cursor.getDouble(offset + 1));
        entity.setHeldBalance(cursor.getDouble(offset + 2));
        entity.setPendingWithdrawal(cursor.getDouble(offset + 3));
        entity.setReferralsProfit(cursor.getDouble(offset + 4));
        entity.setTasksProfit(cursor.getDouble(offset + 5));
        entity.setWithdrawalSum(cursor.getDouble(offset + 6));
     }
    
    /**
     * Writes the row id that SQLite reports into the entity. Because _id is the rowid and the id
     * was bound explicitly, this is the same value that was inserted.
     */
    @Override
    protected final Long updateKeyAfterInsert(Balance entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null only for a null entity; otherwise it boxes the primitive id, which can never be
     * null.
     */
    @Override
    public Long getKey(Balance entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Always throws UnsupportedOperationException, because a primitive long id is never absent.
     */
    @Override
    public boolean hasKey(Balance entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
