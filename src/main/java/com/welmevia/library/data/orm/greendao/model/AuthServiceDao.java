/*
 * Maps AuthService objects to rows of the AUTH_SERVICE table and back, using the column order
 * defined in Properties. The bindValues overloads write an entity into an insert or update
 * statement, and the readEntity overloads rebuild one from a cursor at a given offset. Keys are
 * the primitive id, and after an insert the SQLite row id is copied back into the entity.
 * _queryProfile_AuthServices selects the rows whose USER_ID equals a profile id; the query is
 * built once and cached, which is how a Profile loads its auth services.
 */
package com.welmevia.library.data.orm.greendao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "AUTH_SERVICE".
 */
public class AuthServiceDao extends AbstractDao<AuthService, Long> {

    public static final String TABLENAME = "AUTH_SERVICE";

    /**
     * Properties of entity AuthService.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position in a cursor row; binding indexes
         * are that position plus one.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property Provider = new Property(2, String.class, "provider", false, "PROVIDER");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
    }

    /**
     * Built lazily on first use and then reused, with the user id supplied as a parameter on each
     * call.
     */
    private Query<AuthService> profile_AuthServicesQuery;

    public AuthServiceDao(DaoConfig config) {
        super(config);
    }

    public AuthServiceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement is a no-op when the table already exists, rather than an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH_SERVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"PROVIDER\" TEXT," + // 2: provider
                "\"URL\" TEXT);"); // 3: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH_SERVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuthService entity) {
        // Clearing first is needed because a null provider or url binds nothing, so the column
        // becomes NULL instead of keeping a value from an earlier use of the statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUserId());
 
        String provider = entity.getProvider();
        if (provider != null) {
            stmt.bindString(3, provider);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuthService entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUserId());
 
        String provider = entity.getProvider();
        if (provider != null) {
            stmt.bindString(3, provider);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at the start of the entity's columns in the row.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AuthService readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in a wider cursor row; NULL text
        // columns become null strings.
        AuthService entity = new AuthService( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // provider
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // url
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AuthService entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setProvider(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AuthService entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so in SQLite the row id and the id column are the same
        // value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AuthService entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthService entity) {
        // Always throws UnsupportedOperationException: with a primitive long id every entity has
        // some key, so presence cannot be told apart.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "authServices" to-many relationship of Profile. */
    public List<AuthService> _queryProfile_AuthServices(long userId) {
        // The lock ensures the cached query is built only once even when several threads call at
        // the same time.
        synchronized (this) {
            if (profile_AuthServicesQuery == null) {
                QueryBuilder<AuthService> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder parameter, filled with the real user id below.
                queryBuilder.where(Properties.UserId.eq(null));
                profile_AuthServicesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy bound to this thread, so setting the parameter does not
        // affect other threads using the cached query.
        Query<AuthService> query = profile_AuthServicesQuery.forCurrentThread();
        query.setParameter(0, userId);
        return query.list();
    }
    
}
