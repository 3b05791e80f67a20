/*
 * Maps History entities to and from the HISTORY SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues writes an entity's ten fields into
 * statement parameters 1 to 10, and readEntity and readKey read them back from a cursor starting
 * at a column offset. Both directions must follow the same column order as the Properties ordinals
 * and the CREATE TABLE statement, so adding or moving a column means changing all of them
 * together. The key is the non-null long _id, which updateKeyAfterInsert copies back into the
 * entity after an insert.
 */
package com.welmevia.library.data.orm.greendao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY".
 */
public class HistoryDao extends AbstractDao<History, Long> {

    /**
     * createTable and dropTable spell out "HISTORY" themselves instead of using this constant, so
     * a rename must touch all three.
     */
    public static final String TABLENAME = "HISTORY";

    /**
     * Properties of entity History.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal 0 to 9 equals the cursor offset used in readEntity and is one less than the
         * bind index in bindValues; only Id is flagged as the primary key, and it maps to column
         * "_id".
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Amount = new Property(1, double.class, "amount", false, "AMOUNT");
        /**
         * Stored as INTEGER epoch milliseconds via Date.getTime, and left as SQL NULL when the
         * Date is null.
         */
        public final static Property CreatedAt = new Property(2, Date.class, "createdAt", false, "CREATED_AT");
        /**
         * Stored as INTEGER 1 or 0 because SQLite has no boolean column type.
         */
        public final static Property Held = new Property(3, boolean.class, "held", false, "HELD");
        public final static Property OperationType = new Property(4, String.class, "operationType", false, "OPERATION_TYPE");
        public final static Property UserId = new Property(5, long.class, "userId", false, "USER_ID");
        public final static Property OfferTitle = new Property(6, String.class, "offerTitle", false, "OFFER_TITLE");
        public final static Property OfferIcon = new Property(7, String.class, "offerIcon", false, "OFFER_ICON");
        public final static Property Reference = new Property(8, String.class, "reference", false, "REFERENCE");
        public final static Property WithdrawalType = new Property(9, String.class, "withdrawalType", false, "WITHDRAWAL_TYPE");
    }


    public HistoryDao(DaoConfig config) {
        super(config);
    }

    public HistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "HISTORY" (...),
        // so running it against an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields (id, amount, held, userId) are NOT NULL, while the Date and String
        // columns accept NULL; this matches the null checks in bindValues and the isNull checks in
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"AMOUNT\" REAL NOT NULL ," + // 1: amount
                "\"CREATED_AT\" INTEGER," + // 2: createdAt
                "\"HELD\" INTEGER NOT NULL ," + // 3: held
                "\"OPERATION_TYPE\" TEXT," + // 4: operationType
                "\"USER_ID\" INTEGER NOT NULL ," + // 5: userId
                "\"OFFER_TITLE\" TEXT," + // 6: offerTitle
                "\"OFFER_ICON\" TEXT," + // 7: offerIcon
                "\"REFERENCE\" TEXT," + // 8: reference
                "\"WITHDRAWAL_TYPE\" TEXT);"); // 9: withdrawalType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, History entity) {
        // Clearing first matters when a statement is reused: a parameter skipped for a null field
        // becomes NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Bind indexes are 1-based, so column ordinal 0 (_id) is parameter 1.
        stmt.bindLong(1, entity.getId());
        stmt.bindDouble(2, entity.getAmount());
 
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(3, createdAt.getTime());
        }
        // readEntity treats any non-zero value as true, so true is written as 1 and false as 0.
        stmt.bindLong(4, entity.getHeld() ? 1L : 0L);
 
        String operationType = entity.getOperationType();
        if (operationType != null) {
            stmt.bindString(5, operationType);
        }
        stmt.bindLong(6, entity.getUserId());
 
        String offerTitle = entity.getOfferTitle();
        if (offerTitle != null) {
            stmt.bindString(7, offerTitle);
        }
 
        String offerIcon = entity.getOfferIcon();
        if (offerIcon != null) {
            stmt.bindString(8, offerIcon);
        }
 
        String reference = entity.getReference();
        if (reference != null) {
            stmt.bindString(9, reference);
        }
 
        String withdrawalType = entity.getWithdrawalType();
        if (withdrawalType != null) {
            stmt.bindString(10, withdrawalType);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload for a raw SQLiteStatement; the
     * two must stay identical or rows written through one path would read back differently.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, History entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindDouble(2, entity.getAmount());
 
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(3, createdAt.getTime());
        }
        stmt.bindLong(4, entity.getHeld() ? 1L : 0L);
 
        String operationType = entity.getOperationType();
        if (operationType != null) {
            stmt.bindString(5, operationType);
        }
        stmt.bindLong(6, entity.getUserId());
 
        String offerTitle = entity.getOfferTitle();
        if (offerTitle != null) {
            stmt.bindString(7, offerTitle);
        }
 
        String offerIcon = entity.getOfferIcon();
        if (offerIcon != null) {
            stmt.bindString(8, offerIcon);
        }
 
        String reference = entity.getReference();
        if (reference != null) {
            stmt.bindString(9, reference);
        }
 
        String withdrawalType = entity.getWithdrawalType();
        if (withdrawalType != null) {
            stmt.bindString(10, withdrawalType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset; with offset 3 it
        // comes from cursor column 3.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public History readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; with offset 0 columns 0 to 9 are read, and with offset 4
        // columns 4 to 13.
        History entity = new History( //
            cursor.getLong(offset + 0), // id
            cursor.getDouble(offset + 1), // amount
            cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // createdAt
            cursor.getShort(offset + 3) != 0, // held
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // operationType
            cursor.getLong(offset + 5), // userId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // offerTitle
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // offerIcon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // reference
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // withdrawalType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, History entity, int offset) {
        // Overwrites every field of an existing instance with the same column mapping as the
        // constructor form above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setAmount(cursor.getDouble(offset + 1));
        entity.setCreatedAt(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setHeld(cursor.getShort(offset + 3) != 0);
        entity.setOperationType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.getLong(offset + 5));
        entity.setOfferTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOfferIcon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReference(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWithdrawalType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(History entity, long rowId) {
        // For an INTEGER PRIMARY KEY column SQLite's row id is the _id value, so the entity ends
        // up holding its stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(History entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(History entity) {
        // Throws for every History, so no caller can use this to test whether an entity has an id.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations for History rows.
        return true;
    }
    
}
