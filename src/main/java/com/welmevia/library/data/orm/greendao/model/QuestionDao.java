/*
 * Maps Question objects to the QUESTION table for greenDAO: the id and three text columns are
 * written through bindValues and read back through readEntity at a cursor offset. Unlike an
 * auto-keyed table, the id is always bound, so keys come from the entity itself and never from
 * SQLite. hasKey is not supported, so callers must choose between insert, update and replace
 * explicitly.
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
 * DAO for table "QUESTION".
 */
public class QuestionDao extends AbstractDao<Question, Long> {

    public static final String TABLENAME = "QUESTION";

    /**
     * Properties of entity Question.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column positions 0 to 3 here are the cursor offsets used by readEntity and the
         * parameter numbers minus one used by bindValues.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        public final static Property Answer = new Property(2, String.class, "answer", false, "ANSWER");
        public final static Property About = new Property(3, String.class, "about", false, "ABOUT");
    }

    public QuestionDao(DaoConfig config) {
        super(config);
    }

    public QuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All three text columns allow NULL, which matches the null checks when binding and the
        // isNull checks when reading.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TEXT\" TEXT," + // 1: text
                "\"ANSWER\" TEXT," + // 2: answer
                "\"ABOUT\" TEXT);"); // 3: about
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Question entity) {
        stmt.clearBindings();
        // The id is bound even when it is 0, so inserting a new Question with id 0 writes a row
        // with _id 0 rather than getting a generated key.
        stmt.bindLong(1, entity.getId());
 
        String text = entity.getText();
        // A null string leaves the parameter cleared, so the column is stored as NULL.
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(3, answer);
        }
 
        String about = entity.getAbout();
        if (about != null) {
            stmt.bindString(4, about);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload. Both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Question entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(3, answer);
        }
 
        String about = entity.getAbout();
        if (about != null) {
            stmt.bindString(4, about);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Question readEntity(Cursor cursor, int offset) {
        // Each text column is checked with isNull so that a NULL value becomes a null field rather
        // than an empty string.
        Question entity = new Question( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // answer
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // about
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Question entity, int offset) {
        // Overwrites every field of an existing instance from the same offsets.
        entity.setId(cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAbout(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Question entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the rowid equals the id that was bound, so for
        // example 12 stays 12 here.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Question entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Question entity) {
        // Any greenDAO call that has to decide between insert and update from the key fails with
        // this exception for Question.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on stored Question rows.
        return true;
    }
    
}
