/*
 * Maps Offer objects to rows of the OFFER table and back, on top of greenDAO's AbstractDao. The
 * Properties ordinals, the CREATE TABLE column order, the 1-based bind indices and the cursor
 * offsets all describe one layout: a column at ordinal n is bound at index n+1 and read at
 * offset+n. The base DAO calls bindValues before writing a row, readKey and readEntity when
 * loading one, and attachEntity to give a stored or loaded Offer this DAO's session so it can load
 * its related rows later. The RewardAfter value passes through one converter instance in both
 * directions.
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
 * DAO for table "OFFER".
 * Steps and the execution are not columns here: Offer reads them through OfferStepDao and
 * OfferExecutionDao by its id.
 */
public class OfferDao extends AbstractDao<Offer, Long> {

    public static final String TABLENAME = "OFFER";

    /**
     * Properties of entity Offer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal, which is also the cursor offset
         * readEntity adds to offset; Id is the only property marked as primary key and maps to the
         * "_id" column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * ORDER is an SQL keyword, so the column name has to stay quoted, as createTable quotes
         * it, in any SQL written by hand against this table.
         */
        public final static Property Order = new Property(1, int.class, "order", false, "ORDER");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property DownloadLink = new Property(5, String.class, "downloadLink", false, "DOWNLOAD_LINK");
        public final static Property Reward = new Property(6, double.class, "reward", false, "REWARD");
        /**
         * Declared as String.class because the column holds the converter's string form, while the
         * Offer field itself is an Offer.RewardAfter.
         */
        public final static Property RewardAfter = new Property(7, String.class, "rewardAfter", false, "REWARD_AFTER");
        /**
         * This and the next three flags are stored as INTEGER 1 or 0, since SQLite has no boolean
         * column type.
         */
        public final static Property SharingEnable = new Property(8, boolean.class, "sharingEnable", false, "SHARING_ENABLE");
        public final static Property Review = new Property(9, boolean.class, "review", false, "REVIEW");
        public final static Property WebRedirectsHandler = new Property(10, boolean.class, "webRedirectsHandler", false, "WEB_REDIRECTS_HANDLER");
        public final static Property Installed = new Property(11, boolean.class, "installed", false, "INSTALLED");
        public final static Property Steps = new Property(12, String.class, "steps", false, "STEPS");
        public final static Property Note = new Property(13, String.class, "note", false, "NOTE");
        public final static Property OfferUrl = new Property(14, String.class, "offerUrl", false, "OFFER_URL");
        public final static Property BundleId = new Property(15, String.class, "bundleId", false, "BUNDLE_ID");
        public final static Property ReviewType = new Property(16, String.class, "reviewType", false, "REVIEW_TYPE");
        public final static Property ButtonText = new Property(17, String.class, "buttonText", false, "BUTTON_TEXT");
    }

    /**
     * One converter is shared by both bindValues overloads and both readEntity overloads, so a
     * value written through it is read back through the same mapping.
     */
    private final Offer.RewardAfterConverter rewardAfterConverter = new Offer.RewardAfterConverter();

    /**
     * Stays null when the DAO is built with the one-argument constructor, and attachEntity then
     * hands null to the entity.
     */
    private DaoSession daoSession;

    public OfferDao(DaoConfig config) {
        super(config);
    }

    public OfferDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "OFFER" and does
        // nothing when the table exists; with false it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the primitive fields (id, order, reward and the four flags) are NOT NULL; every
        // String column and REWARD_AFTER may hold NULL, which readEntity turns back into null.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"ORDER\" INTEGER NOT NULL ," + // 1: order
                "\"TITLE\" TEXT," + // 2: title
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"ICON\" TEXT," + // 4: icon
                "\"DOWNLOAD_LINK\" TEXT," + // 5: downloadLink
                "\"REWARD\" REAL NOT NULL ," + // 6: reward
                "\"REWARD_AFTER\" TEXT," + // 7: rewardAfter
                "\"SHARING_ENABLE\" INTEGER NOT NULL ," + // 8: sharingEnable
                "\"REVIEW\" INTEGER NOT NULL ," + // 9: review
                "\"WEB_REDIRECTS_HANDLER\" INTEGER NOT NULL ," + // 10: webRedirectsHandler
                "\"INSTALLED\" INTEGER NOT NULL ," + // 11: installed
                "\"STEPS\" TEXT," + // 12: steps
                "\"NOTE\" TEXT," + // 13: note
                "\"OFFER_URL\" TEXT," + // 14: offerUrl
                "\"BUNDLE_ID\" TEXT," + // 15: bundleId
                "\"REVIEW_TYPE\" TEXT," + // 16: reviewType
                "\"BUTTON_TEXT\" TEXT);"); // 17: buttonText
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails when the table is absent; with true it is a no-op
        // then.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Offer entity) {
        // Clearing first matters because the statement is reused: a null field is simply not bound
        // below, and only the clear makes that index NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
        // The id is a primitive long, so it is always bound, and an Offer whose id was never set
        // is written with id 0.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getOrder());
 
        String title = entity.getTitle();
        // A null title skips the bind, so after clearBindings the TITLE column gets NULL; every
        // String column below follows the same rule.
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
 
        String downloadLink = entity.getDownloadLink();
        if (downloadLink != null) {
            stmt.bindString(6, downloadLink);
        }
        stmt.bindDouble(7, entity.getReward());
 
        Offer.RewardAfter rewardAfter = entity.getRewardAfter();
        if (rewardAfter != null) {
            // The enum-like value is written as the converter's string; a null rewardAfter leaves
            // REWARD_AFTER as NULL without calling the converter.
            stmt.bindString(8, rewardAfterConverter.convertToDatabaseValue(rewardAfter));
        }
        // true becomes 1 and false becomes 0; readEntity treats any non-zero stored value as true.
        stmt.bindLong(9, entity.isSharingEnable() ? 1L: 0L);
        stmt.bindLong(10, entity.isReview() ? 1L: 0L);
        stmt.bindLong(11, entity.isWebRedirectsHandler() ? 1L: 0L);
        stmt.bindLong(12, entity.isInstalled() ? 1L: 0L);
 
        String steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(13, steps);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(14, note);
        }
 
        String offerUrl = entity.getOfferUrl();
        if (offerUrl != null) {
            stmt.bindString(15, offerUrl);
        }
 
        String bundleId = entity.getBundleId();
        if (bundleId != null) {
            stmt.bindString(16, bundleId);
        }
 
        String reviewType = entity.getReviewType();
        if (reviewType != null) {
            stmt.bindString(17, reviewType);
        }
 
        String buttonText = entity.getButtonText();
        if (buttonText != null) {
            stmt.bindString(18, buttonText);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Offer entity) {
        // Same bindings as the DatabaseStatement overload for the platform SQLiteStatement; the
        // two overloads must list identical indices and null rules or rows would differ by
        // statement type.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getOrder());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
 
        String downloadLink = entity.getDownloadLink();
        if (downloadLink != null) {
            stmt.bindString(6, downloadLink);
        }
        stmt.bindDouble(7, entity.getReward());
 
        Offer.RewardAfter rewardAfter = entity.getRewardAfter();
        if (rewardAfter != null) {
            stmt.bindString(8, rewardAfterConverter.convertToDatabaseValue(rewardAfter));
        }
        stmt.bindLong(9, entity.isSharingEnable() ? 1L: 0L);
        stmt.bindLong(10, entity.isReview() ? 1L: 0L);
        stmt.bindLong(11, entity.isWebRedirectsHandler() ? 1L: 0L);
        stmt.bindLong(12, entity.isInstalled() ? 1L: 0L);
 
        String steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(13, steps);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(14, note);
        }
 
        String offerUrl = entity.getOfferUrl();
        if (offerUrl != null) {
            stmt.bindString(15, offerUrl);
        }
 
        String bundleId = entity.getBundleId();
        if (bundleId != null) {
            stmt.bindString(16, bundleId);
        }
 
        String reviewType = entity.getReviewType();
        if (reviewType != null) {
            stmt.bindString(17, reviewType);
        }
 
        String buttonText = entity.getButtonText();
        if (buttonText != null) {
            stmt.bindString(18, buttonText);
        }
    }

    @Override
    protected final void attachEntity(Offer entity) {
        super.attachEntity(entity);
        // Gives the Offer the session it needs to load its steps and execution through the other
        // DAOs on demand.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the "_id" column, the first one in the row, so it is read at offset plus 0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Offer readEntity(Cursor cursor, int offset) {
        // Builds a fresh Offer from the row at the given offset, in constructor argument order:
        // for example with offset 0 the title comes from column 2 and the flags from columns 8 to
        // 11; NULL text columns become null, and REWARD_AFTER is decoded by the converter only
        // when not NULL.
        Offer entity = new Offer( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // order
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // downloadLink
            cursor.getDouble(offset + 6), // reward
            cursor.isNull(offset + 7) ? null : rewardAfterConverter.convertToEntityProperty(cursor.getString(offset + 7)), // rewardAfter
            cursor.getShort(offset + 8) != 0, // sharingEnable
            cursor.getShort(offset + 9) != 0, // review
            cursor.getShort(offset + 10) != 0, // webRedirectsHandler
            cursor.getShort(offset + 11) != 0, // installed
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // steps
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // note
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // offerUrl
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // bundleId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // reviewType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // buttonText
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Offer entity, int offset) {
        // Overwrites every field of an existing Offer, id included, from the row, as used when an
        // entity is refreshed from the database.
        entity.setId(cursor.getLong(offset + 0));
        entity.setOrder(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDownloadLink(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReward(cursor.getDouble(offset + 6));
        // A NULL REWARD_AFTER sets null without calling the converter, matching how bindValues
        // writes a null value.
        entity.setRewardAfter(cursor.isNull(offset + 7) ? null : rewardAfterConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        // getShort(...) != 0 reads 1 as true and 0 as false, the reverse of the 1L/0L written in
        // bindValues.
        entity.setSharingEnable(cursor.getShort(offset + 8) != 0);
        entity.setReview(cursor.getShort(offset + 9) != 0);
        entity.setWebRedirectsHandler(cursor.getShort(offset + 10) != 0);
        entity.setInstalled(cursor.getShort(offset + 11) != 0);
        entity.setSteps(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNote(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOfferUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBundleId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setReviewType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setButtonText(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Offer entity, long rowId) {
        // After an insert the SQLite rowid is written back into the entity; since "_id" is INTEGER
        // PRIMARY KEY, the rowid is the same value as the stored id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Offer entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed, so an unsaved
        // Offer reports 0.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Offer entity) {
        // Calling this always throws, since the key is a primitive long that cannot be null and so
        // cannot show whether the entity has one.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
