/*
 * Reads and writes PrizeRecord rows for greenDAO. Three places must agree on one column order: the
 * CREATE TABLE text, the cursor offsets in readEntity, and the 1-based bind indices in bindValues.
 * Properties carries the same order as its ordinals. The AbstractDao base calls these hooks on
 * insert, load and update, and updateKeyAfterInsert puts the new row id back into the entity.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DatabaseSession;
import unnamed.PrizeRecord;

/**
 * Maps PrizeRecord to TURNTABLE_AWARD_RECORD_NEW, in the order of Properties.
 */
public class TurntableAwardRecordNewDao extends AbstractDao<PrizeRecord, Long> {

  public static final String TABLENAME = "TURNTABLE_AWARD_RECORD_NEW";

  public TurntableAwardRecordNewDao(DaoConfig config, DatabaseSession daoSession) {
    super(config, daoSession);
  }

  public static void createTable(Database db, boolean ifNotExists) {
    // TIME and AWARD_TYPE are NOT NULL because they hold primitives that are always bound; the
    // text columns may be NULL. With AUTOINCREMENT, the ids of deleted rows are not handed out
    // again.
    db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"TURNTABLE_AWARD_RECORD_NEW\" ("
        + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TIME\" INTEGER NOT NULL ,\"ACT_ID\" TEXT,"
        + "\"PERIOD_ID\" TEXT,\"AWARD_ID\" TEXT,\"AWARD_TYPE\" INTEGER NOT NULL ,"
        + "\"AWARD_NAME\" TEXT,\"VALUE\" TEXT,\"EXTRA\" TEXT);");
  }

  public static void dropTable(Database db, boolean ifExists) {
    db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TURNTABLE_AWARD_RECORD_NEW\"");
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    return cursor.isNull(offset) ? null : cursor.getLong(offset);
  }

  @Override
  public PrizeRecord readEntity(Cursor cursor, int offset) {
    PrizeRecord entity = new PrizeRecord();
    readEntity(cursor, entity, offset);
    return entity;
  }

  @Override
  public void readEntity(Cursor cursor, PrizeRecord entity, int offset) {
    // Each field sits at offset plus its Properties ordinal; awardType has ordinal 5, so with
    // offset 0 it is read from column 5. The isNull checks keep NULL columns as null, while time
    // and awardType are read directly since their columns are NOT NULL.
    entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
    entity.time = cursor.getLong(offset + 1);
    entity.actId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    entity.periodId = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    entity.awardId = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    entity.awardType = cursor.getInt(offset + 5);
    entity.awardName = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    entity.value = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    entity.extra = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
  }

  @Override
  public final void bindValues(DatabaseStatement stmt, PrizeRecord entity) {
    // Bindings are cleared first, so when a statement is used again, a skipped null field is bound
    // as NULL instead of keeping the previous entity's value.
    stmt.clearBindings();
    // With no id bound, SQLite assigns the next id on insert.
    if (entity.id != null) {
      stmt.bindLong(1, entity.id);
    }
    // Each index is the ordinal plus one because SQL parameters count from 1; time has ordinal 1
    // and binds at 2.
    stmt.bindLong(2, entity.time);
    if (entity.actId != null) {
      stmt.bindString(3, entity.actId);
    }
    if (entity.periodId != null) {
      stmt.bindString(4, entity.periodId);
    }
    if (entity.awardId != null) {
      stmt.bindString(5, entity.awardId);
    }
    stmt.bindLong(6, entity.awardType);
    if (entity.awardName != null) {
      stmt.bindString(7, entity.awardName);
    }
    if (entity.value != null) {
      stmt.bindString(8, entity.value);
    }
    if (entity.extra != null) {
      stmt.bindString(9, entity.extra);
    }
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, PrizeRecord entity) {
    // Wraps the raw Android statement so that both overloads share one binding routine.
    bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
  }

  @Override
  public final Long updateKeyAfterInsert(PrizeRecord entity, long rowId) {
    // rowId is the id SQLite gave the new row; storing it lets the same entity be updated or
    // deleted later.
    entity.id = rowId;
    return rowId;
  }

  @Override
  public Long getKey(PrizeRecord entity) {
    return entity == null ? null : entity.id;
  }

  @Override
  public boolean hasKey(PrizeRecord entity) {
    // A null entity throws here, while getKey returns null for it.
    return entity.id != null;
  }

  @Override
  public final boolean isEntityUpdateable() {
    return true;
  }

  /** Column properties of the table. */
  public static class Properties {
    /**
     * Each Property gives the ordinal, Java type, field name, primary-key flag and column name;
     * the ordinals must match the offsets used in readEntity.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Time = new Property(1, long.class, "time", false, "TIME");
    public static final Property ActId = new Property(2, String.class, "actId", false, "ACT_ID");
    public static final Property PeriodId = new Property(3, String.class, "periodId", false, "PERIOD_ID");
    public static final Property AwardId = new Property(4, String.class, "awardId", false, "AWARD_ID");
    public static final Property AwardType = new Property(5, int.class, "awardType", false, "AWARD_TYPE");
    public static final Property AwardName = new Property(6, String.class, "awardName", false, "AWARD_NAME");
    public static final Property Value = new Property(7, String.class, "value", false, "VALUE");
    public static final Property Extra = new Property(8, String.class, "extra", false, "EXTRA");
  }
}
