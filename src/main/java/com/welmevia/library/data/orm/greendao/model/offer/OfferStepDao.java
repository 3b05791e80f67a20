/*
 * Maps OfferStep objects to rows of the OFFER_STEP table and back, and answers the query that
 * lists one offer's steps. bindValues writes a step at bind indices 1 to 6 and readEntity reads it
 * from cursor offsets 0 to 5, with the event type passing through one shared converter in both
 * directions. _queryOffer_OfferSteps builds its query once, then each thread takes its own copy,
 * sets the offer id and runs it. The session is only passed to the base DAO, so steps are not
 * given a session.
 */
package com.welmevia.library.data.orm.greendao.model.offer;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.welmevia.library.data.orm.greendao.model.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "OFFER_STEP".
 */
public class OfferStepDao extends AbstractDao<OfferStep, Long> {

    public static final String TABLENAME = "OFFER_STEP";

    /**
     * Properties of entity OfferStep.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property OfferId = new Property(1, long.class, "offerId", false, "OFFER_ID");
        /**
         * Declared as String.class because the column holds the converter's string form of the
         * EventType.
         */
        public final static Property EventType = new Property(2, String.class, "eventType", false, "EVENT_TYPE");
        public final static Property MinTime = new Property(3, long.class, "minTime", false, "MIN_TIME");
        public final static Property MaxTime = new Property(4, long.class, "maxTime", false, "MAX_TIME");
        public final static Property Reward = new Property(5, double.class, "reward", false, "REWARD");
    }

    /**
     * Shared by both bindValues overloads and both readEntity overloads, so the text written for
     * an event type is decoded by the same mapping.
     */
    private final EventType.EventTypeConverter eventTypeConverter = new EventType.EventTypeConverter();

    /**
     * Built lazily by _queryOffer_OfferSteps and then reused for every offer id.
     */
    private Query<OfferStep> offer_OfferStepsQuery;

    public OfferStepDao(DaoConfig config) {
        super(config);
    }

    public OfferStepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OFFER_STEP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"OFFER_ID\" INTEGER NOT NULL ," + // 1: offerId
                "\"EVENT_TYPE\" TEXT," + // 2: eventType
                "\"MIN_TIME\" INTEGER NOT NULL ," + // 3: minTime
                "\"MAX_TIME\" INTEGER NOT NULL ," + // 4: maxTime
                "\"REWARD\" REAL NOT NULL );"); // 5: reward
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFER_STEP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfferStep entity) {
        // Clearing is needed because a null eventType is not bound below; without it the reused
        // statement would keep the previous step's event type.
        stmt.clearBindings();
        // The primitive id is always bound, so a step whose id was never set is stored under key
        // 0.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getOfferId());
 
        EventType eventType = entity.getEventType();
        if (eventType != null) {
            // A null eventType leaves EVENT_TYPE as NULL without calling the converter.
            stmt.bindString(3, eventTypeConverter.convertToDatabaseValue(eventType));
        }
        stmt.bindLong(4, entity.getMinTime());
        stmt.bindLong(5, entity.getMaxTime());
        stmt.bindDouble(6, entity.getReward());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OfferStep entity) {
        // Same bindings as the DatabaseStatement overload; both must keep identical indices.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getOfferId());
 
        EventType eventType = entity.getEventType();
        if (eventType != null) {
            stmt.bindString(3, eventTypeConverter.convertToDatabaseValue(eventType));
        }
        stmt.bindLong(4, entity.getMinTime());
        stmt.bindLong(5, entity.getMaxTime());
        stmt.bindDouble(6, entity.getReward());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OfferStep readEntity(Cursor cursor, int offset) {
        // Builds a fresh step from the row at the offset; EVENT_TYPE is decoded only when not
        // NULL, else the event type is null.
        OfferStep entity = new OfferStep( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // offerId
            cursor.isNull(offset + 2) ? null : eventTypeConverter.convertToEntityProperty(cursor.getString(offset + 2)), // eventType
            cursor.getLong(offset + 3), // minTime
            cursor.getLong(offset + 4), // maxTime
            cursor.getDouble(offset + 5) // reward
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OfferStep entity, int offset) {
        // Overwrites every field of an existing step from the row, id included.
        entity.setId(cursor.getLong(offset + 0));
        entity.setOfferId(cursor.getLong(offset + 1));
        entity.setEventType(cursor.isNull(offset + 2) ? null : eventTypeConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setMinTime(cursor.getLong(offset + 3));
        entity.setMaxTime(cursor.getLong(offset + 4));
        entity.setReward(cursor.getDouble(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OfferStep entity, long rowId) {
        // Writes the SQLite rowid back as the id; with "_id" as INTEGER PRIMARY KEY the two are
        // the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OfferStep entity) {
        // A null entity gives a null key; an unsaved step reports 0.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfferStep entity) {
        // Always throws, because the primitive long key cannot be null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "offerSteps" to-many relationship of Offer. */
    public List<OfferStep> _queryOffer_OfferSteps(long offerId) {
        // The lock makes sure two threads entering together build the query only once and do not
        // both assign the field.
        synchronized (this) {
            if (offer_OfferStepsQuery == null) {
                QueryBuilder<OfferStep> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real offer id is set on each call
                // below.
                queryBuilder.where(Properties.OfferId.eq(null));
                // Steps come back in ascending _id order, so for offerId 7 with step ids 12, 5 and
                // 9 the list is 5, 9, 12.
                queryBuilder.orderAsc(Properties.Id);
                offer_OfferStepsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting parameter 0 here
        // cannot change a query that another thread is running.
        Query<OfferStep> query = offer_OfferStepsQuery.forCurrentThread();
        query.setParameter(0, offerId);
        // Returns every step whose OFFER_ID equals offerId, or an empty list when the offer has
        // none.
        return query.list();
    }
    
}
