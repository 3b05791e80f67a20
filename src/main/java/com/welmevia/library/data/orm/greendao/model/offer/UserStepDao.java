/*
 * Maps UserStep objects to rows of the USER_STEP SQLite table through greenDAO. The Properties
 * ordinals, the column list in createTable, the 1-based bind indices in bindValues and the
 * offset-based reads in readEntity all follow one column order, so adding or moving a column means
 * changing all four together. EventType and Status pass through their converters as text, dates as
 * millisecond longs, and null fields stay unbound so they are stored as NULL. A query built once
 * under a lock and then reused lists the steps belonging to one offer execution.
 */
package com.welmevia.library.data.orm.greendao.model.offer;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welmevia.library.data.orm.greendao.model.DaoSession;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

@SuppressWarnings("unused")
public class UserStepDao extends AbstractDao<UserStep, Long> {

    public static final String TABLENAME = "USER_STEP";

    /**
     * Properties of entity UserStep.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used as the cursor offset in readEntity; Type
         * and Status are declared as String because their converters store text.
         */
        public final static Property Id                = new Property(0, long.class,    "id",                 true, "_id");
        public final static Property Order             = new Property(1, int.class,     "order",             false, "ORDER");
        public final static Property OfferExecutionId  = new Property(2, long.class,    "offerExecutionId",  false, "OFFER_EXECUTION_ID");
        public final static Property Type              = new Property(3, String.class,  "type",              false, "TYPE");
        public final static Property ExecuteFrom       = new Property(4, Date.class,    "executeFrom",       false, "EXECUTE_FROM");
        public final static Property ExecuteTo         = new Property(5, Date.class,    "executeTo",         false, "EXECUTE_TO");
        public final static Property Reward            = new Property(6, double.class,  "reward",            false, "REWARD");
        public final static Property Status            = new Property(7, String.class,  "status",            false, "STATUS");
    }

    private final EventType.EventTypeConverter typeConverter = new EventType.EventTypeConverter();
    private final UserStep.StatusConverter statusConverter = new UserStep.StatusConverter();

    /**
     * Built on first use by _queryOfferExecution_UserSteps and reused by every later call; it is
     * assigned under this DAO's monitor.
     */
    private Query<UserStep> offerExecution_UserStepsQuery;


    public UserStepDao(DaoConfig config) {
        super(config);
    }


    public UserStepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists, so it does
        // not fail on a second run.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_STEP\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"ORDER\" INTEGER NOT NULL ," + // 1: order
                "\"OFFER_EXECUTION_ID\" INTEGER NOT NULL ," + // 2: offerExecutionId
                "\"TYPE\" TEXT," + // 3: type
                "\"EXECUTE_FROM\" INTEGER," + // 4: executeFrom
                "\"EXECUTE_TO\" INTEGER," + // 5: executeTo
                "\"REWARD\" REAL NOT NULL ," + // 6: reward
                "\"STATUS\" TEXT);"); // 7: status
    }


    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_STEP\"";
        db.execSQL(sql);
    }


    @Override
    protected final void bindValues(DatabaseStatement stmt, UserStep entity) {
        // Clearing first matters when a statement is reused: without it a null field would keep
        // the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();

        // Bind indices are 1-based, one above the column ordinal; for example status, ordinal 7,
        // is bound at index 8.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getOrder());
        stmt.bindLong(3, entity.getOfferExecutionId());

        EventType type = entity.getType();
        if (type != null) {
            stmt.bindString(4, typeConverter.convertToDatabaseValue(type));
        }

        Date executeFrom = entity.getExecuteFrom();
        if (executeFrom != null) {
            // Dates are stored as epoch milliseconds, so new Date(1000) is written as 1000 and
            // readEntity rebuilds an equal Date from it.
            stmt.bindLong(5, executeFrom.getTime());
        }

        Date executeTo = entity.getExecuteTo();
        if (executeTo != null) {
            stmt.bindLong(6, executeTo.getTime());
        }

        stmt.bindDouble(7, entity.getReward());

        UserStep.Status status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, statusConverter.convertToDatabaseValue(status));
        }
    }


    @Override
    protected final void bindValues(SQLiteStatement stmt, UserStep entity) {
        // Binds the same columns, indices and null handling as the DatabaseStatement overload, for
        // Android's SQLiteStatement type.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getOrder());
        stmt.bindLong(3, entity.getOfferExecutionId());

        EventType type = entity.getType();
        if (type != null) {
            stmt.bindString(4, typeConverter.convertToDatabaseValue(type));
        }

        Date executeFrom = entity.getExecuteFrom();
        if (executeFrom != null) {
            stmt.bindLong(5, executeFrom.getTime());
        }

        Date executeTo = entity.getExecuteTo();
        if (executeTo != null) {
            stmt.bindLong(6, executeTo.getTime());
        }

        stmt.bindDouble(7, entity.getReward());

        UserStep.Status status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, statusConverter.convertToDatabaseValue(status));
        }
    }


    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0, _id, declared NOT NULL, so no null check is made.
        return cursor.getLong(offset + 0);
    }


    /** @inheritdoc */
    @Override
    public UserStep readEntity(Cursor cursor, int offset) {
        // Reads columns relative to offset so the entity's columns can start anywhere in the
        // cursor; nullable text and date columns are checked with isNull first, while order,
        // offerExecutionId and reward are read directly because the table declares them NOT NULL.
        UserStep entity = new UserStep(
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // order
                cursor.getLong(offset + 2), // offerExecutionId
                cursor.isNull(offset + 3) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 3)), // type
                cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)), // executeFrom
                cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)), // executeTo
                cursor.getDouble(offset + 6), // reward
                cursor.isNull(offset + 7) ? null : statusConverter.convertToEntityProperty(cursor.getString(offset + 7)) // status
        );
        return entity;
    }


    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserStep entity, int offset) {
        // Overwrites every field of an existing entity from the row, with the same offsets and
        // null handling as the constructor-based readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setOrder(cursor.getInt(offset + 1));
        entity.setOfferExecutionId(cursor.getLong(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setExecuteFrom(cursor.isNull(offset + 4) ? null : new Date(cursor.getLong(offset + 4)));
        entity.setExecuteTo(cursor.isNull(offset + 5) ? null : new Date(cursor.getLong(offset + 5)));
        entity.setReward(cursor.getDouble(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : statusConverter.convertToEntityProperty(cursor.getString(offset + 7)));
    }


    @Override
    protected final Long updateKeyAfterInsert(UserStep entity, long rowId) {
        // Copies the SQLite row id into the entity so it carries the key just assigned; an insert
        // given row id 42 leaves getId() at 42.
        entity.setId(rowId);
        return rowId;
    }


    @Override
    public Long getKey(UserStep entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }


    @Override
    public boolean hasKey(UserStep entity) {
        // Throws UnsupportedOperationException for every entity; the id is a primitive long and so
        // is never null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }


    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }


    /** Internal query to resolve the "userSteps" to-many relationship of OfferExecution. */
    public List<UserStep> _queryOfferExecution_UserSteps(long offerExecutionId) {
        // The lock lets only one thread build the query; later calls find it set and skip the
        // builder.
        synchronized (this) {
            if (offerExecution_UserStepsQuery == null) {
                QueryBuilder<UserStep> queryBuilder = queryBuilder();
                // eq(null) only creates parameter 0 as a placeholder; its real value is set on
                // each call below.
                queryBuilder.where(Properties.OfferExecutionId.eq(null));
                offerExecution_UserStepsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for this thread, so setting the parameter here
        // does not disturb the same query running on another thread.
        Query<UserStep> query = offerExecution_UserStepsQuery.forCurrentThread();
        query.setParameter(0, offerExecutionId);
        return query.list();
    }
}
