/*
 * Lazily created singleton that holds a three-thread fixed pool, a named background HandlerThread
 * with its own handler, and a handler on the main looper; post and postDelayed run work on the
 * main thread. The constructor also gets the main MessageQueue. It takes it directly when built on
 * the main thread, otherwise it reads the main looper's queue field by reflection, and if that
 * fails it posts a task that reads the queue once the main thread runs it.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadHelper {
    public static ThreadHelper instance;
    public final ThreadPoolExecutor threadPool;
    public final HandlerThread workerThread;
    public final Handler workerHandler;
    public final Handler mainHandler;
    public MessageQueue mainQueue;

    public ThreadHelper() {
        int capacity = 3;
        threadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(capacity);
        workerThread = new HandlerThread("single-async-thread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mainQueue = Looper.myQueue();
        } else {
            Object field = null;
            try {
                field = ReflectUtil.getField(Looper.getMainLooper(), "mQueue");
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (field instanceof MessageQueue) {
                mainQueue = (MessageQueue) field;
            } else {
                // Until this posted task runs on the main thread, mainQueue stays null.
                post(() -> mainQueue = Looper.myQueue());
            }
        }
    }

    public static ThreadHelper getInstance() {
        // The null check has no locking, so two threads calling this at the same time could each
        // build their own instance.
        if (instance == null) {
            instance = new ThreadHelper();
        }
        return instance;
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }
}
