/*
 * Persists TaskItem objects in the NEW_YEAR_RECORD table through greenDAO, with eight columns in a
 * fixed order: _id, DATE, DAY_STRING, AWARD_ID, RMB_VALUE, IS_WITHDRAW, AWARD_COUNT, VERSION.
 * Writes go through bindValues, which turns the boolean into 0 or 1 and widens the float to a
 * double. Reads go through the readEntity pair, which reverse those conversions. After an insert,
 * updateKeyAfterInsert stores the generated row id on the entity, so later updates and deletes can
 * find the row by key.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import unnamed.DatabaseSession;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import unnamed.TaskItem;

public class NewYearRecordDao extends AbstractDao<TaskItem, Long> {

  public static final String TABLENAME = "NEW_YEAR_RECORD";

  public NewYearRecordDao(DaoConfig config, DatabaseSession daoSession) {
    super(config, daoSession);
  }
  
  public static void dropTable(Database db, boolean ifExists) {
    // dropTable and createTable take only constant SQL. ifExists and ifNotExists choose whether a
    // missing or already present table is tolerated.
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_YEAR_RECORD\"";
    db.execSQL(sql);
  }

  public static void createTable(Database db, boolean ifNotExists) {
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    StringBuilder builder = new StringBuilder();
    builder.append("CREATE TABLE " + constraint + "\"NEW_YEAR_RECORD\" (");
  builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
  builder.append("\"DATE\" INTEGER NOT NULL ,");
  builder.append("\"DAY_STRING\" TEXT,");
  builder.append("\"AWARD_ID\" TEXT,");
  // RMB_VALUE, IS_WITHDRAW and AWARD_COUNT are NOT NULL, matching the primitive fields that are
  // bound unconditionally below.
  builder.append("\"RMB_VALUE\" REAL NOT NULL ,");
  // SQLite has no boolean type, so the flag is stored as an INTEGER 0 or 1.
  builder.append("\"IS_WITHDRAW\" INTEGER NOT NULL ,");
  builder.append("\"AWARD_COUNT\" INTEGER NOT NULL ,");
  builder.append("\"VERSION\" TEXT);");
    String sql = builder.toString();
    db.execSQL(sql);
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    // Reads only the key column, returning null when it is NULL, without building a full entity.
    int index = offset + 0;
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }

  @Override
  public final void bindValues(DatabaseStatement stmt, TaskItem entity) {
    // Clearing first is what turns a null dayString, awardId or version into SQL NULL, since those
    // fields are skipped rather than bound when null.
    stmt.clearBindings();
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id);
    }
    // date is a primitive long and is always bound, even when it is 0.
    stmt.bindLong(2, entity.getDate());

    String dayString = entity.getDayString();
    if (dayString != null) {
      stmt.bindString(3, dayString);
    }

    String awardId = entity.getAwardId();
    if (awardId != null) {
      stmt.bindString(4, awardId);
    }
    // The float is widened to double for binding, and readback uses getFloat. A value such as 0.3f
    // therefore returns as the same float.
    stmt.bindDouble(5, entity.getRmbValue());
    // true is written as 1 and false as 0.
    stmt.bindLong(6, entity.isWithdraw() ? 1L: 0L);
    stmt.bindLong(7, entity.getAwardCount());

    String version = entity.getVersion();
    if (version != null) {
      stmt.bindString(8, version);
    }
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, TaskItem entity) {
    stmt.clearBindings();
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id);
    }
    stmt.bindLong(2, entity.getDate());

    String dayString = entity.getDayString();
    if (dayString != null) {
      stmt.bindString(3, dayString);
    }

    String awardId = entity.getAwardId();
    if (awardId != null) {
      stmt.bindString(4, awardId);
    }
    stmt.bindDouble(5, entity.getRmbValue());
    stmt.bindLong(6, entity.isWithdraw() ? 1L: 0L);
    stmt.bindLong(7, entity.getAwardCount());

    String version = entity.getVersion();
    if (version != null) {
      stmt.bindString(8, version);
    }
  }

  @Override
  public TaskItem readEntity(Cursor cursor, int offset) {
    // Argument order must follow the table's column order, since each value is picked by offset
    // plus its column index. IS_WITHDRAW is read with getShort and any non-zero value counts as
    // true, so 1 gives true and 0 gives false.
    TaskItem entity = new TaskItem( //
      cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
      cursor.getLong(offset + 1), // date
      cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dayString
      cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // awardId
      cursor.getFloat(offset + 4), // rmbValue
      cursor.getShort(offset + 5) != 0, // isWithdraw
      cursor.getInt(offset + 6), // awardCount
      cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // version
    );
    return entity;
  }
   
  @Override
  public final Long updateKeyAfterInsert(TaskItem entity, long rowId) {
    // Sets the generated row id on the entity and also returns it as the key.
    entity.setId(rowId);
    return rowId;
  }
  
  @Override
  public Long getKey(TaskItem entity) {
    if(entity != null) {
      return entity.getId();
    } else {
      return null;
    }
  }

  @Override
  public void readEntity(Cursor cursor, TaskItem entity, int offset) {
    entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    entity.date = cursor.getLong(offset + 1);
    entity.dayString = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    entity.awardId = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    entity.rmbValue = cursor.getFloat(offset + 4);
    entity.isWithdraw = cursor.getShort(offset + 5) != 0;
    entity.awardCount = cursor.getInt(offset + 6);
    entity.version = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
  }

  @Override
  public boolean hasKey(TaskItem entity) {
    // A null id marks a TaskItem that has not been inserted yet.
    return entity.getId() != null;
  }

  @Override
  public final boolean isEntityUpdateable() {
    return true;
  }

  /** Column properties of the table. */
  public static class Properties {
    /**
     * Ordinals 0 to 7 equal the cursor positions used by readEntity; only Id is flagged as the
     * primary key.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Date = new Property(1, long.class, "date", false, "DATE");
    public static final Property DayString = new Property(2, String.class, "dayString", false, "DAY_STRING");
    public static final Property AwardId = new Property(3, String.class, "awardId", false, "AWARD_ID");
    public static final Property RmbValue = new Property(4, float.class, "rmbValue", false, "RMB_VALUE");
    public static final Property IsWithdraw = new Property(5, boolean.class, "isWithdraw", false, "IS_WITHDRAW");
    public static final Property AwardCount = new Property(6, int.class, "awardCount", false, "AWARD_COUNT");
    public static final Property Version = new Property(7, String.class, "version", false, "VERSION");
  }
  
}
