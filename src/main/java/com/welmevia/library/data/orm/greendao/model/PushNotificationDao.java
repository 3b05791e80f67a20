/*
 * Maps PushNotification objects to rows of the PUSH_NOTIFICATION table for greenDAO. createTable
 * and dropTable manage the schema, the two bindValues overloads write an entity into statement
 * parameters 1 to 5, and the readEntity overloads read it back from a cursor starting at a column
 * offset. Properties, the CREATE statement, the binding and the reading must all use the same
 * column order. hasKey and updateKeyAfterInsert treat id 0 as "not yet stored", so the database
 * assigns the key on insert.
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
 * DAO for table "PUSH_NOTIFICATION".
 * An id of 0 is left unbound on insert, so SQLite gives the row the next free id and
 * updateKeyAfterInsert copies it back onto the entity.
 */
public class PushNotificationDao extends AbstractDao<PushNotification, Long> {

    public static final String TABLENAME = "PUSH_NOTIFICATION";

    /**
     * Properties of entity PushNotification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position used as the offset in readEntity, and
         * the fourth marks "_id" as the primary key that getKey and readKey work with.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Message = new Property(1, String.class, "message", false, "MESSAGE");
        public final static Property Offer = new Property(2, long.class, "offer", false, "OFFER");
        public final static Property ExecutionId = new Property(3, long.class, "executionId", false, "EXECUTION_ID");
        public final static Property NotificationType = new Property(4, String.class, "notificationType", false, "NOTIFICATION_TYPE");
    }

    public PushNotificationDao(DaoConfig config) {
        super(config);
    }

    public PushNotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creation is skipped when the table already exists, so it is
        // harmless to call this when the database is opened again.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_NOTIFICATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"MESSAGE\" TEXT," + // 1: message
                "\"OFFER\" INTEGER NOT NULL ," + // 2: offer
                "\"EXECUTION_ID\" INTEGER NOT NULL ," + // 3: executionId
                "\"NOTIFICATION_TYPE\" TEXT);"); // 4: notificationType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_NOTIFICATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushNotification entity) {
        // A parameter skipped below would otherwise keep the value bound for the previous entity
        // on a reused statement, instead of becoming NULL.
        stmt.clearBindings();
        long id = entity.getId();
        // An unbound parameter is NULL, and SQLite gives NULL in an INTEGER PRIMARY KEY column a
        // fresh rowid. Any nonzero id, for example 5, is written as given and targets row 5.
        if (id != 0) {
            stmt.bindLong(1, id);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(2, message);
        }
        // offer and executionId are primitives, so they are always bound to match their NOT NULL
        // columns, and "no offer" is stored as 0 rather than NULL.
        stmt.bindLong(3, entity.getOffer());
        stmt.bindLong(4, entity.getExecutionId());
 
        String notificationType = entity.getNotificationType();
        if (notificationType != null) {
            stmt.bindString(5, notificationType);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload, with the same parameter numbers. A change to the
     * columns has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushNotification entity) {
        stmt.clearBindings();
        long id = entity.getId();
        if (id != 0) {
            stmt.bindLong(1, id);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(2, message);
        }
        stmt.bindLong(3, entity.getOffer());
        stmt.bindLong(4, entity.getExecutionId());
 
        String notificationType = entity.getNotificationType();
        if (notificationType != null) {
            stmt.bindString(5, notificationType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column after offset. For example, offset 3 in a joined query reads
        // column 3.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PushNotification readEntity(Cursor cursor, int offset) {
        // isNull keeps NULL text as a null String. The two NOT NULL integer columns are read
        // directly.
        PushNotification entity = new PushNotification( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // message
            cursor.getLong(offset + 2), // offer
            cursor.getLong(offset + 3), // executionId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // notificationType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PushNotification entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructing
        // overload.
        entity.setId(cursor.getLong(offset + 0));
        entity.setMessage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOffer(cursor.getLong(offset + 2));
        entity.setExecutionId(cursor.getLong(offset + 3));
        entity.setNotificationType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PushNotification entity, long rowId) {
        // For an entity inserted with id 0, this copies the assigned rowid, for example 17, onto
        // it, so a later update or delete targets row 17.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PushNotification entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushNotification entity) {
        // An id of 0 counts as having no key, so greenDAO treats such an entity as new.
        return entity.getId() != 0;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on stored push entities.
        return true;
    }
    
}
