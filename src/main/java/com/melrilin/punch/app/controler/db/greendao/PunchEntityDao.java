/*
 * Maps PunchEntity objects to the PUNCH_ENTITY table through greenDAO. The table has an
 * auto-increment _id followed by four NOT NULL integer columns for type, time, status and award.
 * bindValues writes those fields into statements in column order, and the readEntity pair read
 * them back in the same order. Every data field is a primitive, so the id is the only value that
 * can be null; updateKeyAfterInsert fills it after an insert.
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
import unnamed.PunchEntity;

public class PunchEntityDao extends AbstractDao<PunchEntity, Long> {

  public static final String TABLENAME = "PUNCH_ENTITY";

  public PunchEntityDao(DaoConfig config, DatabaseSession daoSession) {
    super(config, daoSession);
  }
  
  public static void dropTable(Database db, boolean ifExists) {
    // ifExists adds IF EXISTS, so dropping a table that is not there does not fail.
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUNCH_ENTITY\"";
    db.execSQL(sql);
  }

  public static void createTable(Database db, boolean ifNotExists) {
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    StringBuilder builder = new StringBuilder();
    builder.append("CREATE TABLE " + constraint + "\"PUNCH_ENTITY\" (");
  builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
  builder.append("\"PUNCH_TYPE\" INTEGER NOT NULL ,");
  // PUNCH_TIME is an INTEGER column holding the long punchTime; SQLite integers are 64-bit, so the
  // full long range fits.
  builder.append("\"PUNCH_TIME\" INTEGER NOT NULL ,");
  builder.append("\"PUNCH_STATUS\" INTEGER NOT NULL ,");
  builder.append("\"PUNCH_AWARD\" INTEGER NOT NULL );");
    String sql = builder.toString();
    db.execSQL(sql);
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    // Returns null when the key column is NULL, and otherwise the id as a Long.
    int index = offset + 0;
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }

  @Override
  public final void bindValues(DatabaseStatement stmt, PunchEntity entity) {
    // Clearing resets the id slot to NULL when the entity has no id, so SQLite picks a new row id;
    // the other four slots are always rebound.
    stmt.clearBindings();
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id);
    }
    // The int fields are widened to long by bindLong; punchTime is already a long.
    stmt.bindLong(2, entity.getPunchType());
    stmt.bindLong(3, entity.getPunchTime());
    stmt.bindLong(4, entity.getPunchStatus());
    stmt.bindLong(5, entity.getPunchAward());
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, PunchEntity entity) {
    stmt.clearBindings();
    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id);
    }
    stmt.bindLong(2, entity.getPunchType());
    stmt.bindLong(3, entity.getPunchTime());
    stmt.bindLong(4, entity.getPunchStatus());
    stmt.bindLong(5, entity.getPunchAward());
  }

  @Override
  public PunchEntity readEntity(Cursor cursor, int offset) {
    // Columns 1 to 4 are read without isNull because they are declared NOT NULL.
    PunchEntity entity = new PunchEntity( //
      cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
      cursor.getInt(offset + 1), // punchType
      cursor.getLong(offset + 2), // punchTime
      cursor.getInt(offset + 3), // punchStatus
      cursor.getInt(offset + 4) // punchAward
    );
    return entity;
  }
   
  @Override
  public final Long updateKeyAfterInsert(PunchEntity entity, long rowId) {
    // Stores the new row id on the entity and returns it as the key.
    entity.setId(rowId);
    return rowId;
  }
  
  @Override
  public Long getKey(PunchEntity entity) {
    if(entity != null) {
      return entity.getId();
    } else {
      return null;
    }
  }

  @Override
  public void readEntity(Cursor cursor, PunchEntity entity, int offset) {
    entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    entity.punchType = cursor.getInt(offset + 1);
    entity.punchTime = cursor.getLong(offset + 2);
    entity.punchStatus = cursor.getInt(offset + 3);
    entity.punchAward = cursor.getInt(offset + 4);
  }

  @Override
  public boolean hasKey(PunchEntity entity) {
    // True once the entity has an id, whether from an insert or from being loaded.
    return entity.getId() != null;
  }

  @Override
  public final boolean isEntityUpdateable() {
    // Allows greenDAO to issue updates for this table.
    return true;
  }

  /** Column properties of the table. */
  public static class Properties {
    /**
     * Each ordinal is the column index used in readEntity; Id alone is the primary key and maps to
     * _id.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property PunchType = new Property(1, int.class, "punchType", false, "PUNCH_TYPE");
    public static final Property PunchTime = new Property(2, long.class, "punchTime", false, "PUNCH_TIME");
    public static final Property PunchStatus = new Property(3, int.class, "punchStatus", false, "PUNCH_STATUS");
    public static final Property PunchAward = new Property(4, int.class, "punchAward", false, "PUNCH_AWARD");
  }
  
}
