/*
 * Maps CoinEntity objects to rows of the COIN_ENTITY table for the greenDAO framework. createTable
 * and dropTable set up the schema. bindValues writes an entity's fields into an insert or update
 * statement, and the readEntity pair rebuild an entity from a cursor row. Every mapping relies on
 * one column order, _id, FROM_TASK, DESC, AMOUNT, CREATE_TIME, which the Properties ordinals
 * repeat.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import unnamed.CoinEntity;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import unnamed.DatabaseSession;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class CoinEntityDao extends AbstractDao<CoinEntity, Long> {

  public static final String TABLENAME = "COIN_ENTITY";

  public CoinEntityDao(DaoConfig config, DatabaseSession daoSession) {
    super(config, daoSession);
  }
  
  public static void dropTable(Database db, boolean ifExists) {
    // With ifExists false, the statement fails when the table is missing.
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COIN_ENTITY\"";
    db.execSQL(sql);
  }

  public static void createTable(Database db, boolean ifNotExists) {
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    StringBuilder builder = new StringBuilder();
    builder.append("CREATE TABLE " + constraint + "\"COIN_ENTITY\" (");
  // AUTOINCREMENT lets SQLite assign the id when a row is inserted without one.
  builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
  builder.append("\"FROM_TASK\" TEXT,");
  builder.append("\"DESC\" TEXT,");
  // AMOUNT is the only NOT NULL data column, matching the primitive int amount that is always
  // bound.
  builder.append("\"AMOUNT\" INTEGER NOT NULL ,");
  builder.append("\"CREATE_TIME\" TEXT);");
    String sql = builder.toString();
    db.execSQL(sql);
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    // Column 0 of this entity, shifted by offset when its columns sit inside a wider joined cursor
    // row.
    int index = offset + 0;
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }

  @Override
  public final void bindValues(DatabaseStatement stmt, CoinEntity entity) {
    // Clearing matters because greenDAO reuses compiled statements. A null field is simply not
    // bound, so without clearing it would keep the previous entity's value instead of becoming
    // NULL.
    stmt.clearBindings();
    Long id = entity.getId();
    // Statement parameters are 1-based while cursor columns are 0-based, so parameter 1 here pairs
    // with cursor column offset + 0.
    if (id != null) {
      stmt.bindLong(1, id);
    }

    String fromTask = entity.getFromTask();
    if (fromTask != null) {
      stmt.bindString(2, fromTask);
    }

    String desc = entity.getDesc();
    if (desc != null) {
      stmt.bindString(3, desc);
    }
    stmt.bindLong(4, entity.getAmount());
    
    String createTime = entity.getCreateTime();
    if (createTime != null) {
      stmt.bindString(5, createTime);
    }
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, CoinEntity entity) {
    stmt.clearBindings();
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id);
    }

    String fromTask = entity.getFromTask();
    if (fromTask != null) {
      stmt.bindString(2, fromTask);
    }

    String desc = entity.getDesc();
    if (desc != null) {
      stmt.bindString(3, desc);
    }
    stmt.bindLong(4, entity.getAmount());
    
    String createTime = entity.getCreateTime();
    if (createTime != null) {
      stmt.bindString(5, createTime);
    }
  }

  @Override
  public CoinEntity readEntity(Cursor cursor, int offset) {
    // Nullable columns are checked with isNull so they come back as null. amount is read directly
    // because its column is NOT NULL.
    CoinEntity entity = new CoinEntity( //
      cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
      cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromTask
      cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
      cursor.getInt(offset + 3), // amount
      cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // createTime
    );
    return entity;
  }
   
  @Override
  public final Long updateKeyAfterInsert(CoinEntity entity, long rowId) {
    // Writes the SQLite row id back into the entity after an insert, so an entity saved with a
    // null id can later be updated or deleted by key.
    entity.setId(rowId);
    return rowId;
  }
  
  @Override
  public Long getKey(CoinEntity entity) {
    if(entity != null) {
      return entity.getId();
    } else {
      return null;
    }
  }

  @Override
  public void readEntity(Cursor cursor, CoinEntity entity, int offset) {
    entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    entity.fromTask = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    entity.desc = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    entity.amount = cursor.getInt(offset + 3);
    entity.createTime = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
  }

  @Override
  public boolean hasKey(CoinEntity entity) {
    // A null id means the entity has not been inserted yet.
    return entity.getId() != null;
  }

  @Override
  public final boolean isEntityUpdateable() {
    // Returning true lets greenDAO update rows of this table, not only insert and delete them.
    return true;
  }

  /** Column properties of the table. */
  public static class Properties {
    /**
     * The first argument is the column ordinal and the fourth marks the primary key; query
     * building uses these to name columns.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property FromTask = new Property(1, String.class, "fromTask", false, "FROM_TASK");
    public static final Property Desc = new Property(2, String.class, "desc", false, "DESC");
    public static final Property Amount = new Property(3, int.class, "amount", false, "AMOUNT");
    public static final Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
  }
  
}
