/*
 * Maps Partner objects to rows of the PARTNER table and back. The bindValues overloads write an
 * entity into an insert or update statement, binding ACTIVATED as 1 or 0 and the goal type as the
 * string from goalTypeConverter. The readEntity overloads rebuild or refill an entity from a
 * cursor at an offset, turning nonzero ACTIVATED into true and a non-NULL GOAL_TYPE back into a
 * Partner.Type. The id is a primitive long, and the SQLite row id is copied back into it after an
 * insert.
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
 * DAO for table "PARTNER".
 */
public class PartnerDao extends AbstractDao<Partner, Long> {

    public static final String TABLENAME = "PARTNER";

    /**
     * Properties of entity Partner.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Cursor positions follow these ordinals, 0 for _id up to 5 for GOAL_TYPE, and binding
         * indexes are one higher.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Activated = new Property(2, boolean.class, "activated", false, "ACTIVATED");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property PublicTitle = new Property(4, String.class, "publicTitle", false, "PUBLIC_TITLE");
        public final static Property GoalType = new Property(5, String.class, "goalType", false, "GOAL_TYPE");
    }

    /**
     * One converter instance per DAO, used for both directions: Partner.Type to the GOAL_TYPE
     * string when binding, and back when reading.
     */
    private final Partner.TypeConverter goalTypeConverter = new Partner.TypeConverter();

    public PartnerDao(DaoConfig config) {
        super(config);
    }

    public PartnerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint string makes CREATE TABLE fail when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PARTNER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"ACTIVATED\" INTEGER NOT NULL ," + // 2: activated
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"PUBLIC_TITLE\" TEXT," + // 4: publicTitle
                "\"GOAL_TYPE\" TEXT);"); // 5: goalType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTNER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Partner entity) {
        // Clearing first means a null title, description, public title or goal type leaves its
        // column NULL rather than a value from an earlier binding.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // SQLite has no boolean type, so activated is stored as 1 for true and 0 for false.
        stmt.bindLong(3, entity.getActivated() ? 1L: 0L);
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String publicTitle = entity.getPublicTitle();
        if (publicTitle != null) {
            stmt.bindString(5, publicTitle);
        }
 
        Partner.Type goalType = entity.getGoalType();
        if (goalType != null) {
            // The goal type is stored as the converter's string; a null type binds nothing and
            // stays NULL.
            stmt.bindString(6, goalTypeConverter.convertToDatabaseValue(goalType));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Partner entity) {
        // Same binding as the DatabaseStatement overload above, for the plain Android statement
        // type; both must stay in step with the table layout.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getActivated() ? 1L: 0L);
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String publicTitle = entity.getPublicTitle();
        if (publicTitle != null) {
            stmt.bindString(5, publicTitle);
        }
 
        Partner.Type goalType = entity.getGoalType();
        if (goalType != null) {
            stmt.bindString(6, goalTypeConverter.convertToDatabaseValue(goalType));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first of the entity's columns at the given offset.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Partner readEntity(Cursor cursor, int offset) {
        // A stored ACTIVATED of 1 reads back as true and 0 as false; a NULL GOAL_TYPE gives a null
        // type without calling the converter.
        Partner entity = new Partner( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getShort(offset + 2) != 0, // activated
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // publicTitle
            cursor.isNull(offset + 5) ? null : goalTypeConverter.convertToEntityProperty(cursor.getString(offset + 5)) // goalType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Partner entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor read
        // above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActivated(cursor.getShort(offset + 2) != 0);
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPublicTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoalType(cursor.isNull(offset + 5) ? null : goalTypeConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Partner entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the SQLite row id is the id itself.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Partner entity) {
        // A null entity gives a null key; otherwise the primitive id is boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Partner entity) {
        // Always throws UnsupportedOperationException, because a primitive long id cannot be
        // absent.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base DAO that stored Partner rows may be updated through this DAO.
        return true;
    }
    
}
