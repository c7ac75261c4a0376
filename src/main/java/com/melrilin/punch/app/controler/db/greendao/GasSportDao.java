/*
 * Stores ChallengeAward objects in the GAS_SPORT table through greenDAO. Fields are matched to
 * columns purely by position: rewardId to _id, title to the second column, amount to the third,
 * description to the fourth and status to the fifth. createTable and dropTable manage the schema,
 * bindValues fills statements for writes, and the two readEntity methods read rows back. The
 * position order must therefore stay the same in all of them.
 */
package com.melrilin.punch.app.controler.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import unnamed.ChallengeAward;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import unnamed.DatabaseSession;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class GasSportDao extends AbstractDao<ChallengeAward, Long> {

  public static final String TABLENAME = "GAS_SPORT";

  public GasSportDao(DaoConfig config, DatabaseSession daoSession) {
    super(config, daoSession);
  }
  
  public static void dropTable(Database db, boolean ifExists) {
    // The SQL is built only from constants. IF EXISTS is added when ifExists is true, so a missing
    // table is not an error.
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAS_SPORT\"";
    db.execSQL(sql);
  }

  public static void createTable(Database db, boolean ifNotExists) {
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    StringBuilder builder = new StringBuilder();
    builder.append("CREATE TABLE " + constraint + "\"GAS_SPORT\" (");
  builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
  builder.append("\"NAME\" TEXT,");
  // START_DOWN and STATUS are NOT NULL, so the primitive fields bound to them are always written.
  builder.append("\"START_DOWN\" INTEGER NOT NULL ,");
  builder.append("\"DATE_OF_YYYYMMDD\" TEXT,");
  builder.append("\"STATUS\" INTEGER NOT NULL );");
    String sql = builder.toString();
    db.execSQL(sql);
  }

  @Override
  public Long readKey(Cursor cursor, int offset) {
    // offset is the index of this entity's first column in the cursor; it is non-zero when several
    // entities share one row.
    int index = offset + 0;
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }

  @Override
  public final void bindValues(DatabaseStatement stmt, ChallengeAward entity) {
    // Clears bindings first so that a null title or description becomes NULL, rather than the
    // value left from the last entity bound to this reused statement.
    stmt.clearBindings();
    // A null rewardId leaves parameter 1 unbound, so SQLite assigns a new row id on insert.
    Long id = entity.getRewardId();
    if (id != null) {
      stmt.bindLong(1, id);
    }

    String title = entity.getTitle();
    if (title != null) {
      stmt.bindString(2, title);
    }
    // amount is a long and goes into the third column, START_DOWN.
    stmt.bindLong(3, entity.getAmount());

    String description = entity.getDescription();
    if (description != null) {
      stmt.bindString(4, description);
    }
    stmt.bindLong(5, entity.getStatus());
  }

  @Override
  public final void bindValues(SQLiteStatement stmt, ChallengeAward entity) {
    stmt.clearBindings();
    Long id = entity.getRewardId();
    if (id != null) {
      stmt.bindLong(1, id);
    }

    String title = entity.getTitle();
    if (title != null) {
      stmt.bindString(2, title);
    }
    stmt.bindLong(3, entity.getAmount());

    String description = entity.getDescription();
    if (description != null) {
      stmt.bindString(4, description);
    }
    stmt.bindLong(5, entity.getStatus());
  }

  @Override
  public ChallengeAward readEntity(Cursor cursor, int offset) {
    // Constructor arguments follow cursor column order. The nullable id and text columns are
    // checked with isNull, and the two NOT NULL columns are read directly.
    ChallengeAward entity = new ChallengeAward( //
      cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rewardId
      cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
      cursor.getLong(offset + 2), // amount
      cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
      cursor.getInt(offset + 4) // status
    );
    return entity;
  }
   
  @Override
  public final Long updateKeyAfterInsert(ChallengeAward entity, long rowId) {
    // Copies the new row id into rewardId, which is this entity's key field.
    entity.setRewardId(rowId);
    return rowId;
  }
  
  @Override
  public Long getKey(ChallengeAward entity) {
    if(entity != null) {
      return entity.getRewardId();
    } else {
      return null;
    }
  }

  @Override
  public void readEntity(Cursor cursor, ChallengeAward entity, int offset) {
    entity.rewardId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    entity.title = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    entity.amount = cursor.getLong(offset + 2);
    entity.description = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    entity.status = cursor.getInt(offset + 4);
  }

  @Override
  public boolean hasKey(ChallengeAward entity) {
    // A present key means the entity already has a row.
    return entity.getRewardId() != null;
  }

  @Override
  public final boolean isEntityUpdateable() {
    return true;
  }

  /** Column properties of the table. */
  public static class Properties {
    /**
     * Ordinals 0 to 4 match the cursor positions used above; the true flag marks _id as the
     * primary key.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Name = new Property(1, String.class, "name", false, "NAME");
    public static final Property StartDown = new Property(2, long.class, "startDown", false, "START_DOWN");
    public static final Property DateOfYYYYMMDD = new Property(3, String.class, "DateOfYYYYMMDD", false, "DATE_OF_YYYYMMDD");
    public static final Property Status = new Property(4, int.class, "status", false, "STATUS");
  }
  
}
