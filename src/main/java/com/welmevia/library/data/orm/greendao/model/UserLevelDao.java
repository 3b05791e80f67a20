/*
 * Maps UserLevel objects to the USER_LEVEL table for greenDAO: the id, bonus and offer bounds are
 * NOT NULL numeric columns, and the title and description are nullable text. bindValues writes
 * parameters 1 to 6 in the column order declared in Properties and createTable, and readEntity
 * reads them back from a cursor offset. Keys are supplied by the entity, never generated, and
 * hasKey is unsupported.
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
 * DAO for table "USER_LEVEL".
 */
public class UserLevelDao extends AbstractDao<UserLevel, Long> {

    public static final String TABLENAME = "USER_LEVEL";

    /**
     * Properties of entity UserLevel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column positions 0 to 5 are the readEntity offsets. The Java types decide which
         * cursor getter reads each column: getDouble for bonus and getInt for the offer bounds.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Bonus = new Property(1, double.class, "bonus", false, "BONUS");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property MinOffers = new Property(4, int.class, "minOffers", false, "MIN_OFFERS");
        public final static Property MaxOffers = new Property(5, int.class, "maxOffers", false, "MAX_OFFERS");
    }

    public UserLevelDao(DaoConfig config) {
        super(config);
    }

    public UserLevelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL numeric columns match the primitive fields, which are always bound. Only
        // TITLE and DESCRIPTION can hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_LEVEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"BONUS\" REAL NOT NULL ," + // 1: bonus
                "\"TITLE\" TEXT," + // 2: title
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"MIN_OFFERS\" INTEGER NOT NULL ," + // 4: minOffers
                "\"MAX_OFFERS\" INTEGER NOT NULL );"); // 5: maxOffers
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_LEVEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserLevel entity) {
        // Clearing first makes a skipped title or description bind NULL instead of a value left
        // from the previous entity on a reused statement.
        stmt.clearBindings();
        // The id is always bound, even when it is 0, so an insert stores exactly the entity's id.
        stmt.bindLong(1, entity.getId());
        // bonus is bound as a REAL, so an unset 0.0 is stored as 0.0 and never as NULL.
        stmt.bindDouble(2, entity.getBonus());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
        // The ints are bound with bindLong, which widens them without loss. readEntity narrows
        // them back with getInt, so a value such as 50 round-trips unchanged.
        stmt.bindLong(5, entity.getMinOffers());
        stmt.bindLong(6, entity.getMaxOffers());
    }

    /**
     * Mirror of the DatabaseStatement overload. Both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserLevel entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindDouble(2, entity.getBonus());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
        stmt.bindLong(5, entity.getMinOffers());
        stmt.bindLong(6, entity.getMaxOffers());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserLevel readEntity(Cursor cursor, int offset) {
        // Only the text columns need isNull checks. The numeric columns are NOT NULL and are read
        // directly.
        UserLevel entity = new UserLevel( //
            cursor.getLong(offset + 0), // id
            cursor.getDouble(offset + 1), // bonus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.getInt(offset + 4), // minOffers
            cursor.getInt(offset + 5) // maxOffers
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserLevel entity, int offset) {
        // Overwrites every field of an existing instance from the same offsets.
        entity.setId(cursor.getLong(offset + 0));
        entity.setBonus(cursor.getDouble(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMinOffers(cursor.getInt(offset + 4));
        entity.setMaxOffers(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserLevel entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the rowid is the id that was bound, and setting it
        // back leaves the value unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserLevel entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserLevel entity) {
        // Any greenDAO call that has to decide between insert and update from the key fails with
        // this exception for UserLevel.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on stored UserLevel rows.
        return true;
    }
    
}
