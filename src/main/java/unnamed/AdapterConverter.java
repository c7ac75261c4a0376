/*
 * Converts download objects between their local and Remote* forms by wrapping each in an adapter;
 * every wrap and unwrap method returns null for null input. unwrapDownloadRecord rebuilds a local
 * DownloadRecord. It unwraps each remote component, then copies tasks of the MAIN, SUB and
 * NOTIFICATION types twice: once as a single task per type and once as the full list per type
 * through sendTasksToStub. A RemoteException anywhere in that process abandons the whole record.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

public class AdapterConverter {
    /**
     * A shared handler on the main looper. Within this class it is only handed out by
     * getMainHandler.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Each wrap method adapts a local object to its Remote* interface. Null passes through as
     * null, so optional components stay absent instead of failing.
     */
    public static RemoteDownloadRecord wrapMultiProcessStub(DownloadRecord record) {
        return record == null ? null : new DownloadRecordRemoteAdapter(record);
    }

    public static RemoteDownloadTask wrapDownloadTask(DownloadTask task, boolean flag) {
        return task == null ? null : new DownloadTaskRemoteAdapter(task, flag);
    }

    public static RemoteDownloadTaskInfo wrapDownloadTaskInfo(DownloadTaskInfo taskInfo) {
        return taskInfo == null ? null : new DownloadTaskInfoRemoteAdapter(taskInfo);
    }

    public static RemoteDownloadNotification wrapNotification(DownloadNotification notification) {
        return notification == null ? null : new DownloadNotificationRemoteAdapter(notification);
    }

    public static RemoteTaskSnapshot wrapTaskSnapshot(TaskSnapshot snapshot) {
        return snapshot == null ? null : new TaskSnapshotRemoteAdapter(snapshot);
    }

    public static RemoteDownloadListener wrapDownloadListener(DownloadListener listener) {
        return listener == null ? null : new DownloadListenerRemoteAdapter(listener);
    }

    public static RemoteDownloadSetting wrapDownloadSetting(DownloadSetting setting) {
        return setting == null ? null : new DownloadSettingRemoteAdapter(setting);
    }

    public static RemoteDownloadChunk wrapDownloadChunk(DownloadChunk chunk) {
        return chunk == null ? null : new DownloadChunkRemoteAdapter(chunk);
    }

    public static RemoteDownloadRequest wrapDownloadRequest(DownloadRequest request) {
        return request == null ? null : new DownloadRequestRemoteAdapter(request);
    }

    public static RemoteDownloadSegment wrapSegment(DownloadSegment segment) {
        return segment == null ? null : new DownloadSegmentRemoteAdapter(segment);
    }

    public static RemoteRetryPolicy wrapRetryPolicy(RetryPolicy retryPolicy) {
        return retryPolicy == null ? null : new RetryPolicyRemoteAdapter(retryPolicy);
    }

    public static RemoteTaskHandler wrapTaskHandler(TaskHandler taskHandler) {
        return taskHandler == null ? null : new TaskHandlerRemoteAdapter(taskHandler);
    }

    public static RemoteSpeedMonitor wrapSpeedMonitor(SpeedMonitor speedMonitor) {
        return speedMonitor == null ? null : new SpeedMonitorRemoteAdapter(speedMonitor);
    }

    public static RemoteDownloadCallback wrapDownloadCallback(DownloadCallback callback) {
        return callback == null ? null : new DownloadCallbackRemoteAdapter(callback);
    }

    public static DownloadRecord unwrapDownloadRecord(RemoteDownloadRecord remoteRecord) {
        if (remoteRecord == null) {
            return null;
        }
        // Every getter on the remote record can throw RemoteException. The first one thrown prints
        // its stack trace and the method returns null, never a partly filled record.
        try {
            // The record starts from the remote download info. Every other field comes from
            // unwrapping the matching remote component, and each of these may be null.
            DownloadRecord record = new DownloadRecord(remoteRecord.getDownloadInfo());
            record.setDownloadSetting(unwrapDownloadSetting(remoteRecord.getDownloadSetting()));
            record.setDownloadListener(unwrapDownloadListener(remoteRecord.getDownloadListener()));
            record.setDownloadCallback(unwrapDownloadCallback(remoteRecord.getDownloadCallback()));
            record.setSpeedMonitor(unwrapSpeedMonitor(remoteRecord.getSpeedMonitor()));
            record.setRetryPolicy(unwrapRetryPolicy(remoteRecord.getRetryPolicy()));
            record.setDownloadSegment(unwrapSegment(remoteRecord.getDownloadSegment()));
            record.setDownloadChunk(unwrapDownloadChunk(remoteRecord.getDownloadChunk()));
            // unwrapDownloadTaskInfo returns a DownloadRequest adapter, which matches this setter
            // despite the method's name.
            record.setDownloadRequest(unwrapDownloadTaskInfo(remoteRecord.getDownloadRequest()));
            record.setTaskHandler(unwrapTaskHandler(remoteRecord.getTaskHandler()));
            record.setDownloadLog(unwrapDownloadLog(remoteRecord.getDownloadLog()));
            record.setTaskSnapshot(unwrapTaskSnapshot(remoteRecord.getTaskSnapshot()));
            // The single task of each type is stored under the hashCode of the remote task object,
            // not under its getId. This differs from the keys that sendTasksToStub uses.
            RemoteDownloadTask task = remoteRecord.getSingleDownloadTask(com.ss.android.socialbase.downloader.b.h.MAIN.ordinal());
            if (task != null) {
                record.putMainDownloadTask(task.hashCode(), unwrapDownloadTask(task));
            }
            task = remoteRecord.getSingleDownloadTask(com.ss.android.socialbase.downloader.b.h.SUB.ordinal());
            if (task != null) {
                record.putSubDownloadTask(task.hashCode(), unwrapDownloadTask(task));
            }
            task = remoteRecord.getSingleDownloadTask(com.ss.android.socialbase.downloader.b.h.NOTIFICATION.ordinal());
            if (task != null) {
                record.putNotificationDownloadTask(task.hashCode(), unwrapDownloadTask(task));
            }
            // The full lists are copied after the single tasks, type by type, in the order MAIN,
            // SUB, NOTIFICATION.
            sendTasksToStub(record, remoteRecord, com.ss.android.socialbase.downloader.b.h.MAIN);
            sendTasksToStub(record, remoteRecord, com.ss.android.socialbase.downloader.b.h.SUB);
            sendTasksToStub(record, remoteRecord, com.ss.android.socialbase.downloader.b.h.NOTIFICATION);
            return record;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Copies every task of the given type from the remote record, keyed by task id.
    public static void sendTasksToStub(DownloadRecord record, RemoteDownloadRecord remoteRecord, com.ss.android.socialbase.downloader.b.h type) throws RemoteException {
        // Tasks are keyed by getId, so two tasks with the same id keep only the later one. For
        // example, tasks at indexes 0 and 2 that both have id 7 leave only the adapter for index
        // 2.
        SparseArray<DownloadTask> sparseArray = new SparseArray<>();
        int i = 0;
        // The count is queried again on every pass, so each iteration makes a further remote call,
        // and a count that changes during the loop moves the bound.
        while (i < remoteRecord.getDownloadTaskCount(type.ordinal())) {
            RemoteDownloadTask task = remoteRecord.getDownloadTask(type.ordinal(), i);
            // Null tasks are skipped, which leaves no entry for them. A count of zero still passes
            // an empty array to setDownloadTasks.
            if (task != null) {
                sparseArray.put(task.getId(), unwrapDownloadTask(task));
            }
            i++;
        }
        record.setDownloadTasks(sparseArray, type);
    }

    /**
     * Returns a DownloadTaskInfo adapter. The DownloadRequest conversion lives in
     * unwrapDownloadTaskInfo below.
     */
    public static DownloadTaskInfo unwrapTaskInfoHolder(RemoteDownloadTaskInfo taskInfo) {
        return taskInfo == null ? null : new DownloadTaskInfoLocalAdapter(taskInfo);
    }

    /**
     * The event sink is converted in both directions with the same null pass-through.
     */
    public static RemoteEventSink wrapEventSink(EventSink eventSink) {
        return eventSink == null ? null : new EventSinkRemoteAdapter(eventSink);
    }

    public static EventSink unwrapEventSink(RemoteEventSink eventSink) {
        return eventSink == null ? null : new EventSinkLocalAdapter(eventSink);
    }

    public static DownloadNotification unwrapNotification(RemoteDownloadNotification notification) {
        return notification == null ? null : new DownloadNotificationLocalAdapter(notification);
    }

    public static SpeedMonitor unwrapSpeedMonitor(RemoteSpeedMonitor speedMonitor) {
        return speedMonitor == null ? null : new SpeedMonitorLocalAdapter(speedMonitor);
    }

    public static RetryPolicy unwrapRetryPolicy(RemoteRetryPolicy retryPolicy) {
        return retryPolicy == null ? null : new RetryPolicyLocalAdapter(retryPolicy);
    }

    public static TaskHandler unwrapTaskHandler(RemoteTaskHandler taskHandler) {
        return taskHandler == null ? null : new TaskHandlerLocalAdapter(taskHandler);
    }

    public static DownloadListener unwrapDownloadListener(RemoteDownloadListener listener) {
        return listener == null ? null : new DownloadListenerLocalAdapter(listener);
    }

    public static DownloadChunk unwrapDownloadChunk(RemoteDownloadChunk chunk) {
        return chunk == null ? null : new DownloadChunkLocalAdapter(chunk);
    }

    /**
     * The log is converted in both directions with the same null pass-through.
     */
    public static RemoteDownloadLog wrapDownloadLog(DownloadLog log) {
        return log == null ? null : new DownloadLogRemoteAdapter(log);
    }

    public static DownloadLog unwrapDownloadLog(RemoteDownloadLog log) {
        return log == null ? null : new DownloadLogLocalAdapter(log);
    }

    /**
     * The name says task info, but this produces a DownloadRequest adapter. unwrapDownloadRecord
     * calls it for the download request.
     */
    public static DownloadRequest unwrapDownloadTaskInfo(RemoteDownloadRequest request) {
        return request == null ? null : new DownloadRequestLocalAdapter(request);
    }

    public static DownloadSegment unwrapSegment(RemoteDownloadSegment segment) {
        return segment == null ? null : new DownloadSegmentLocalAdapter(segment);
    }

    public static TaskSnapshot unwrapTaskSnapshot(RemoteTaskSnapshot snapshot) {
        return snapshot == null ? null : new TaskSnapshotLocalAdapter(snapshot);
    }

    public static DownloadCallback unwrapDownloadCallback(RemoteDownloadCallback callback) {
        return callback == null ? null : new DownloadCallbackLocalAdapter(callback);
    }

    public static DownloadSetting unwrapDownloadSetting(RemoteDownloadSetting setting) {
        return setting == null ? null : new DownloadSettingLocalAdapter(setting);
    }

    /**
     * Used both for single tasks and for every entry that sendTasksToStub copies.
     */
    public static DownloadTask unwrapDownloadTask(RemoteDownloadTask task) {
        return task == null ? null : new DownloadTaskLocalAdapter(task);
    }
}
