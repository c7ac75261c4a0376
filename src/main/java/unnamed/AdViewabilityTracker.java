/*
 * Hands viewability tracking requests for ad views to a dedicated maximum-priority background
 * thread. startTracking and stopTracking only post messages. WorkHandler handles them one at a
 * time on that thread's looper, keeping a map in its TrackerManager from explorer ID to a live f
 * instance. Adding under an ID that already has an instance calls a() on the old one and removes
 * it before the new one is stored. The context must be set before the handler is built, because
 * the handler's constructor reads it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

//noinspection All
public class AdViewabilityTracker implements TrackingController {

    public Context context;

    public WorkHandler handler = null;

    public AdViewabilityTracker(Context context, AdSettings adSettings,
                                cn.com.mma.mobile.tracking.im.viewability.origin.sniffer.e sniffer) {
        // Assigned before the handler is created, because WorkHandler's constructor reads it back
        // through getContext.
        this.context = context;
        // The thread is named after this class's canonical name. start() must run before
        // getLooper(), which returns null for a thread that is not alive.
        HandlerThread workThread = new HandlerThread(AdViewabilityTracker.class.getCanonicalName());
        workThread.setPriority(Thread.MAX_PRIORITY);
        workThread.start();
        this.handler = new WorkHandler(workThread.getLooper(), sniffer, adSettings);
    }


    @Override
    public final void startTracking(Bundle bundle, View view) {
        // obtainMessage takes a pooled Message. The view travels in obj and the parameters travel
        // in the bundle, which handleMessage reads under the keys adurl, impressionId, explorerID
        // and vbresult.
        Message msg = handler.obtainMessage(WorkHandler.ADD_WORKER);
        msg.obj = view;
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    @Override
    public final void stopTracking(String s) {
        // A stop request carries only the explorer ID, in obj.
        Message msg = handler.obtainMessage(WorkHandler.STOP_WORKER);
        msg.obj = s;
        handler.sendMessage(msg);
    }

    /**
     * Runs on the background looper, so requests are processed strictly in the order they were
     * sent.
     */
    private final class WorkHandler extends Handler {

        /**
         * The two what codes only need to differ from each other; each request is tagged with one
         * of them.
         */
        static final int STOP_WORKER = 259;

        static final int ADD_WORKER = 258;

        /**
         * Held for the whole of handleMessage and released in finally, including on the early
         * return for a null view.
         */
        public final Lock lock = new ReentrantLock();

        public TrackerManager worker;

        public WorkHandler(Looper looper, cn.com.mma.mobile.tracking.im.viewability.origin.sniffer.e sniffer,
                           AdSettings adSettings) {
            super(looper);
            // Created on the thread that builds the tracker, using the outer instance's context.
            this.worker = new TrackerManager(AdViewabilityTracker.getContext(AdViewabilityTracker.this), adSettings, sniffer);
        }

        @Override
        public final void handleMessage(Message msg) {
            lock.lock();
            try {
                switch (msg.what) {
                    case ADD_WORKER: {
                        View target = (View) msg.obj;
                        Bundle msgData = msg.getData();
                        // A null view ends the request before the bundle is read or the map
                        // changes.
                        if (target == null) {
                            Logger.d("adView 已经被释放...");
                            return;
                        }
                        // Bundle returns null for any key that is missing.
                        String adUrl = msgData.getString("adurl");
                        String impressionId = msgData.getString("impressionId");
                        String explorerID = msgData.getString("explorerID");
                        cn.com.mma.mobile.tracking.im.viewability.origin.d vbResult =
                                (cn.com.mma.mobile.tracking.im.viewability.origin.d) msgData.getSerializable("vbresult");
                        // If any step here throws, the trace is printed and the remaining steps
                        // are skipped, so the map keeps whatever state it had reached.
                        try {
                            cn.com.mma.mobile.tracking.im.viewability.origin.sniffer.f existExplorer =
                                    worker.explorers.get(explorerID);
                            Logger.v("addWorker->ID:" + explorerID + " existExplore:" + existExplorer + "  url:" + adUrl
                                    + "  adView" + target);
                            // Replacing an ID first calls a() on the old instance and removes it,
                            // so at most one instance stays stored per ID.
                            if (existExplorer != null) {
                                Logger.d("当前广告位:" + explorerID + " 已经存在,停止监测并UPLOAD,当前任务重新开启!");
                                existExplorer.a();
                                worker.explorers.remove(explorerID);
                            }
                            cn.com.mma.mobile.tracking.im.viewability.origin.sniffer.f explorer =
                                    new cn.com.mma.mobile.tracking.im.viewability.origin.sniffer.f(explorerID, adUrl,
                                            target, impressionId, worker.config, vbResult);
                            explorer.n = worker;
                            worker.explorers.put(explorerID, explorer);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case STOP_WORKER: {
                        String explorerID = (String) msg.obj;
                        cn.com.mma.mobile.tracking.im.viewability.origin.sniffer.f existExplorer =
                                worker.explorers.get(explorerID);
                        Logger.v("stopWorker->ID:" + explorerID + " existExplore:" + existExplorer);
                        if (existExplorer != null) {
                            Logger.d("当前广告位:" + explorerID + " 存在,停止监测并UPLOAD!");
                            existExplorer.l = false;
                            try {
                                // Unlike the add path, a() has its own try here, so the entry is
                                // removed even if a() throws.
                                existExplorer.a();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            worker.explorers.remove(explorerID);
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Static accessor that WorkHandler's constructor uses to reach the outer context.
     */
    public static Context getContext(AdViewabilityTracker tracker) {
        return tracker.context;
    }
}
