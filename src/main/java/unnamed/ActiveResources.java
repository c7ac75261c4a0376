/*
 * Tracks resources in use through weak references keyed by CacheKey, so a resource can be found
 * again while something still holds it. activate and deactivate add and remove map entries. The
 * first activate also starts a background thread that runs cleanReferenceQueue, which waits for
 * references whose resource was collected and posts each one to a main-looper handler.
 * cleanupEntry must run on the main thread: it drops the entry and, if a strong value was kept,
 * hands a rebuilt resource to the listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class ActiveResources {
    /**
     * An entry whose resource has been collected stays here until cleanupEntry removes it.
     */
    @VisibleForTesting
    public final Map<CacheKey, ResourceWeakReference> activeResources = new HashMap<>();

    @Nullable
    public Thread cleanupThread;
    public final boolean cacheEnabled;

    /**
     * Receives the ResourceWeakReference messages (what = 1) that cleanReferenceQueue posts, and
     * handles them on the main looper through ActiveResourcesCallback.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new ActiveResourcesCallback(this));

    /**
     * Volatile so that the cleanup thread's loop sees a shutdown set from another thread.
     */
    public volatile boolean isShutdown;

    @Nullable
    public volatile ReleaseListener releaseListener;

    @Nullable
    public ReferenceQueue<CacheableResource<?>> resourceReferenceQueue;

    public CacheableResource.ResourceListener listener;

    public ActiveResources(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Despite its name, this sets the ResourceListener that cleanupEntry reports to, not the
     * releaseListener field.
     */
    public void setReleaseListener(CacheableResource.ResourceListener listener) {
        this.listener = listener;
    }

    @Nullable
    public CacheableResource<?> getActiveResource(CacheKey key) {
        ResourceWeakReference activeRef = this.activeResources.get(key);
        if (activeRef == null) {
            return null;
        }

        CacheableResource<?> active = activeRef.get();
        // A collected resource means the entry is stale. It is cleaned up here and null is
        // returned as if the key were absent. Because this path reaches cleanupEntry, it needs the
        // main thread.
        if (active == null) {
            this.cleanupEntry(activeRef);
        }
        return active;
    }

    public void activate(CacheKey key, CacheableResource<?> resource) {
        // getReferenceQueue is called here, so the cleaner thread starts with the first
        // activation.
        ResourceWeakReference toPut = new ResourceWeakReference(key, resource, this.getReferenceQueue(), this.cacheEnabled);

        ResourceWeakReference removed = this.activeResources.put(key, toPut);
        // Clearing the replaced reference drops its kept value and stops the collector from
        // enqueuing it. Its later cleanup therefore cannot remove the new entry stored under the
        // same key.
        if (removed != null) {
            removed.clearEntry();
        }

    }

    public final ReferenceQueue<CacheableResource<?>> getReferenceQueue() {
        // The queue and the thread are created together, once, on first use.
        if (this.resourceReferenceQueue == null) {
            this.resourceReferenceQueue = new ReferenceQueue<>();
            this.cleanupThread = new Thread(new ReferenceQueueCleaner(this), "glide-active-resources");
            this.cleanupThread.start();
        }

        return this.resourceReferenceQueue;
    }

    public void deactivate(CacheKey key) {
        ResourceWeakReference removed = this.activeResources.remove(key);
        if (removed != null) {
            removed.clearEntry();
        }

    }

    public void cleanupEntry(@NonNull ResourceWeakReference entry) {
        ThreadUtil.assertMainThread();
        this.activeResources.remove(entry.key);
        // A value is handed back only when one was kept. With cacheEnabled false, resource is
        // null, so nothing is reported even if isCacheable is true.
        if (entry.isCacheable) {
            ResourceValue cacheValue = entry.resource;
            if (null != cacheValue) {
                CacheableResource<?> resource = new CacheableResource(cacheValue, true, false);
                resource.setResourceListener(entry.key, listener);
                listener.onResourceReleased(entry.key, resource);
            }
        }

    }

    public void cleanReferenceQueue() {
        while (!isShutdown) {
            try {
                ResourceWeakReference ref = (ResourceWeakReference) this.resourceReferenceQueue.remove();
                // The reference is posted rather than handled here because cleanupEntry asserts
                // the main thread.
                handler.obtainMessage(1, ref).sendToTarget();
                ReleaseListener current = this.releaseListener;
                if (current != null) {
                    current.onReleased();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

    }

    @VisibleForTesting
    interface ReleaseListener {
        void onReleased();
    }

    @VisibleForTesting
    static final class ResourceWeakReference extends WeakReference<CacheableResource<?>> {
        public final CacheKey key;
        public final boolean isCacheable;

        @Nullable
        public ResourceValue<?> resource;

        public ResourceWeakReference(@NonNull CacheKey key, @NonNull CacheableResource<?> referent, @NonNull ReferenceQueue<? super CacheableResource<?>> queue, boolean isActiveResourceRetentionAllowed) {
            super(referent, queue);
            Preconditions.checkNotNull(key);
            this.key = key;
            ResourceValue<?> cacheValue;
            // A strong hold on the value is kept only when the resource is memory-cacheable and
            // retention is allowed. That lets the value outlive the collected resource.
            if (referent.isMemoryCacheable() && isActiveResourceRetentionAllowed) {
                ResourceValue<?> heldValue = referent.getResource();
                Preconditions.checkNotNull(heldValue);
                cacheValue = heldValue;
            } else {
                cacheValue = null;
            }

            this.resource = cacheValue;
            // Records the resource's own cacheability, whatever the retention flag says.
            this.isCacheable = referent.isMemoryCacheable();
        }

        public void clearEntry() {
            this.resource = null;
            this.clear();
        }
    }
}
