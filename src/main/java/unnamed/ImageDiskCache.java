/*
 * A disk cache that uses a default name and size in a cache directory made from the context; the
 * second constructor lets the caller choose both.
 */
package unnamed;

import android.content.Context;

public final class ImageDiskCache extends DiskCacheBase {
    public ImageDiskCache(Context context) {
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public ImageDiskCache(Context context, String diskCacheName, long diskCacheSize) {
        super(new CacheDirectory(context, diskCacheName), diskCacheSize);
    }
}
