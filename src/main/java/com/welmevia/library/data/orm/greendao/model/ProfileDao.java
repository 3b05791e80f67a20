/*
 * Maps Profile objects to rows of the PROFILE table, twelve columns from _id to LEVEL, and back.
 * The bindValues overloads bind text fields only when not null, booleans as 1 or 0, the balance as
 * a double and the level id as a long. The readEntity overloads rebuild or refill a profile from a
 * cursor at a given offset. When the DAO is built with a DaoSession, attachEntity hands that
 * session to each profile it attaches, which lets the profile reach its auth services through
 * AuthServiceDao later. After an insert, the SQLite row id is copied back into the profile's id.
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
 * DAO for table "PROFILE".
 * Auth services are not columns here: Profile reads them through AuthServiceDao by its id.
 */
public class ProfileDao extends AbstractDao<Profile, Long> {

    public static final String TABLENAME = "PROFILE";

    /**
     * Properties of entity Profile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Cursor positions follow these ordinals from 0 to 11, and binding indexes are the ordinal
         * plus one.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Mail = new Property(1, String.class, "mail", false, "MAIL");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property PhoneConfirmed = new Property(4, boolean.class, "phoneConfirmed", false, "PHONE_CONFIRMED");
        public final static Property CompletedOffers = new Property(5, int.class, "completedOffers", false, "COMPLETED_OFFERS");
        public final static Property WithSoundNotification = new Property(6, boolean.class, "withSoundNotification", false, "WITH_SOUND_NOTIFICATION");
        public final static Property WithNotification = new Property(7, boolean.class, "withNotification", false, "WITH_NOTIFICATION");
        public final static Property InviteCode = new Property(8, String.class, "inviteCode", false, "INVITE_CODE");
        public final static Property Balance = new Property(9, double.class, "balance", false, "BALANCE");
        public final static Property CanChangePromo = new Property(10, boolean.class, "canChangePromo", false, "CAN_CHANGE_PROMO");
        public final static Property Level = new Property(11, long.class, "level", false, "LEVEL");
    }

    /**
     * Stays null when the config-only constructor is used; the two-argument constructor sets it.
     */
    private DaoSession daoSession;

    /**
     * Without a session, attachEntity passes null to every profile it attaches.
     */
    public ProfileDao(DaoConfig config) {
        super(config);
    }

    public ProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept here as well as in the base class so attachEntity can hand it to profiles.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if PROFILE already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROFILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"MAIL\" TEXT," + // 1: mail
                "\"PHONE\" TEXT," + // 2: phone
                "\"NAME\" TEXT," + // 3: name
                "\"PHONE_CONFIRMED\" INTEGER NOT NULL ," + // 4: phoneConfirmed
                "\"COMPLETED_OFFERS\" INTEGER NOT NULL ," + // 5: completedOffers
                "\"WITH_SOUND_NOTIFICATION\" INTEGER NOT NULL ," + // 6: withSoundNotification
                "\"WITH_NOTIFICATION\" INTEGER NOT NULL ," + // 7: withNotification
                "\"INVITE_CODE\" TEXT," + // 8: inviteCode
                "\"BALANCE\" REAL NOT NULL ," + // 9: balance
                "\"CAN_CHANGE_PROMO\" INTEGER NOT NULL ," + // 10: canChangePromo
                "\"LEVEL\" INTEGER NOT NULL );"); // 11: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROFILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Profile entity) {
        // Clearing first means a null mail, phone, name or invite code leaves its column NULL
        // rather than a value from an earlier binding.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String mail = entity.getMail();
        if (mail != null) {
            stmt.bindString(2, mail);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        // Each boolean is stored as 1 for true and 0 for false, because SQLite has no boolean
        // type.
        stmt.bindLong(5, entity.getPhoneConfirmed() ? 1L: 0L);
        stmt.bindLong(6, entity.getCompletedOffers());
        stmt.bindLong(7, entity.getWithSoundNotification() ? 1L: 0L);
        stmt.bindLong(8, entity.getWithNotification() ? 1L: 0L);
 
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(9, inviteCode);
        }
        // The balance goes into the REAL column as a double.
        stmt.bindDouble(10, entity.getBalance());
        stmt.bindLong(11, entity.getCanChangePromo() ? 1L: 0L);
        // The level id is bound as a long; the mapper sets 0 when the server sent no level.
        stmt.bindLong(12, entity.getLevel());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Profile entity) {
        // Same binding as the DatabaseStatement overload above, for the plain Android statement
        // type; both must match the column order.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String mail = entity.getMail();
        if (mail != null) {
            stmt.bindString(2, mail);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getPhoneConfirmed() ? 1L: 0L);
        stmt.bindLong(6, entity.getCompletedOffers());
        stmt.bindLong(7, entity.getWithSoundNotification() ? 1L: 0L);
        stmt.bindLong(8, entity.getWithNotification() ? 1L: 0L);
 
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(9, inviteCode);
        }
        stmt.bindDouble(10, entity.getBalance());
        stmt.bindLong(11, entity.getCanChangePromo() ? 1L: 0L);
        stmt.bindLong(12, entity.getLevel());
    }

    @Override
    protected final void attachEntity(Profile entity) {
        // The base class handles identity scope caching first, then the profile receives the
        // session it needs to resolve its auth services.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at the start of the entity's columns.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Profile readEntity(Cursor cursor, int offset) {
        // The columns are read in table order; a PHONE_CONFIRMED of 1 gives true, and a NULL MAIL
        // gives a null mail.
        Profile entity = new Profile( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mail
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getShort(offset + 4) != 0, // phoneConfirmed
            cursor.getInt(offset + 5), // completedOffers
            cursor.getShort(offset + 6) != 0, // withSoundNotification
            cursor.getShort(offset + 7) != 0, // withNotification
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // inviteCode
            cursor.getDouble(offset + 9), // balance
            cursor.getShort(offset + 10) != 0, // canChangePromo
            cursor.getLong(offset + 11) // level
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Profile entity, int offset) {
        // Refills an existing profile in place, in the same column order as the constructor read
        // above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setMail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhoneConfirmed(cursor.getShort(offset + 4) != 0);
        entity.setCompletedOffers(cursor.getInt(offset + 5));
        entity.setWithSoundNotification(cursor.getShort(offset + 6) != 0);
        entity.setWithNotification(cursor.getShort(offset + 7) != 0);
        entity.setInviteCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBalance(cursor.getDouble(offset + 9));
        entity.setCanChangePromo(cursor.getShort(offset + 10) != 0);
        entity.setLevel(cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Profile entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the SQLite row id and the profile id are the same
        // number.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Profile entity) {
        // A null profile gives a null key; otherwise the primitive id is boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Profile entity) {
        // Always throws UnsupportedOperationException, since a primitive long id is never absent.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base DAO that stored Profile rows may be updated through this DAO.
        return true;
    }
    
}
