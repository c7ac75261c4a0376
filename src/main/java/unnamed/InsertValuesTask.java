package unnamed;

import android.content.ContentValues;

/**
 * Defers a single DatabaseWriter.writeValues call, with the captured action and ContentValues, to
 * whichever thread or executor runs this Runnable.
 */
public class InsertValuesTask implements Runnable {
    public final ContentValues contentValues;

    public final int action;
    public final DatabaseWriter owner;
    public InsertValuesTask(DatabaseWriter that, int action, ContentValues contentValues) {
        owner = that;
        this.action = action;
        this.contentValues = contentValues;
    }

    @Override
    public void run() {
        DatabaseWriter.writeValues(owner, this.action, this.contentValues);
    }
}
