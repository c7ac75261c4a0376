/*
 * Removes a list of keys from DownloadEventStore's shared preferences in a single editor batch.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

public class RemoveKeysRunnable implements Runnable {
    public final DownloadEventStore owner;

    public final List keys;

    public RemoveKeysRunnable(DownloadEventStore owner, List keys) {
        this.owner = owner;
        this.keys = keys;
    }

    @Override
    public void run() {
        SharedPreferences sharedPreferences = DownloadEventStore.getPrefsOf(this.owner);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The raw list is treated as String keys. All removals are committed together by one
        // apply, which writes to disk asynchronously.
        for (String key : (Iterable<String>)this.keys)
            editor.remove(key);
        editor.apply();
    }
}
