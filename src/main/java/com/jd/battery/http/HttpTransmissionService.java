/*
 * Runs a background Android service that queues file transfers and syncs camera photos into a
 * cloud album. Two worker TransmissionTask threads are created in onCreate and take files from the
 * shared transmissionFiles list, which producers lock and call notifyAll on. A separate prior task
 * and an emergency task can take over by pausing or parking those workers. Commands arrive as
 * intent actions in onStart and start helper threads or post messages to a handler on a background
 * thread. Much state is static (tasks, callback, instance, cloudFileList), and tasks is non-null
 * only between onCreate and logout or onDestroy, so the helpers that index it without a check must
 * be called in that window.
 */
package com.jd.battery.http;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;
import android.widget.Toast;

import com.jd.battery.JDApplication;
import com.jd.battery.JDBaseActivity;
import com.jd.battery.db.DataCleaner;
import com.jd.battery.db.FileStateStore;
import com.jd.battery.db.UploadHistory;
import com.jd.battery.domain.JDFile;
import com.jd.battery.json.DataMap;
import com.jd.battery.json.JsonArray;
import com.jd.battery.http.transfer.TransmissionCallback;
import com.jd.battery.http.transfer.TransmissionManager;
import com.jd.battery.http.upload.FileUploader;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.NetworkUtils;
import com.jd.battery.utils.StorageUtils;
import com.jd.battery.utils.DeviceInfo2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 照片传输服务类
 */
public class HttpTransmissionService extends Service {
    /**
     * Intent actions that onStart dispatches on, one branch each.
     */
    public static final String ACTION_ADD_EMERGENCY_TASK = "_add_emergency_task";
    public static final String ACTION_CANCEL_EMERGENCY_TASK = "_cancel_emergency_task";
    public static final String ACTION_LOGIN_SUCCESSFULLY_TASK = "_login_successfully_task";
    public static final String ACTION_LOGOUT_SUCCESSFULLY_TASK = "_logout_successfully_task";
    public static final String ACTION_OPEN_ALBUM_SUCCESSFULLY = "_open_album_success";
    public static final String ACTION_CLOSE_ALBUM_SUCCESSFULLY = "_close_album_success";
    /**
     * Message codes sent through postMessage to the background thread's handler.
     */
    private static final int MSG_FILE_UPLOAD = 0;
    private static final int MSG_ADD_EMERGENCY_TASK = 1;
    public static final String ACTION_STOP_BACKGROUND = "_stop_background";
    public static final String ACTION_RESTORE_TRANSMISSION = "_restore_transmission";
    /**
     * Keys read from cloud album JSON entries and written into the upload-check request.
     */
    private static final String JSON_FILE_ID = "fileId";
    private static final String JSON_PARENT_ID = "parentId";
    private static final String JSON_UUID = "uuId";
    private static final String JSON_FILE_NAME = "fileName";
    private static final String JSON_FILE_LENGTH = "fileLength";
    private static final String JSON_FILE_PATH = "filePath";
    private static final String JSON_TOTAL_COUNT = "totalCount";
    private static final String JSON_CONTENT = "list";
    static TransmissionManager transmissionManager = TransmissionManager.getInstance();
    /**
     * 任务线程
     */
    private BackgroundThread backgroundThread;
    /**
     * Handler bound to the background thread's looper, so posted messages and PostTaskRunnable
     * work run off the main thread.
     */
    Handler handler;
    /**
     * Runs a user-prioritized file ahead of the two workers; resumePriorTask records that
     * startEmergencyTask paused it, so restoreTransmission can restart it.
     */
    private TransmissionTask priorTask;
    private TransmissionTask emergencyTask;
    private boolean resumePriorTask;
    private final TransmissionBinder binder;
    private final MediaObserver mediaObserver;
    /**
     * Cloud album entries merged by loadCloudAlbum and kept unique by fileId; isFileInCloudAlbum
     * rebuilds the list from the saved "cloud_flag" preference when it is empty.
     */
    public static List<DataMap> cloudFileList = new ArrayList<>();
    // 自动同步的相册ID
    static long syncAlbumId;
    // SD卡插入状态
    boolean sdCardMounted = false;
    /**
     * Set by ACTION_STOP_BACKGROUND and cleared by ACTION_RESTORE_TRANSMISSION; while it is set,
     * pauseAll leaves the workers parked.
     */
    public static boolean backgroundStopped = false;
    /**
     * Set as the last step of onCreate and cleared in onDestroy; loadCloudAlbum sends its settings
     * request only while it is set.
     */
    public static HttpTransmissionService instance = null;
    /**
     * Set by the logout branch so onDestroy skips the per-task cleanup that logout already did.
     */
    private boolean loggingOut;
    private final BroadcastReceiver mediaReceiver;
    private BroadcastReceiver connectivityReceiver;

    /**
     * The two worker threads at indexes 0 and 1. onCreate fills a fresh array; logout and
     * onDestroy set it to null.
     */
    private static TransmissionTask[] tasks = null;
    /**
     * 传输文件
     */
    static List<JDFile> transmissionFiles = TransmissionManager.getTransmissionFiles();
    TransferCallback listener;
    public static TransmissionCallback callback = null;

    /**
     * albumClosed stops the photo scan in syncAlbumPhotos; syncPending records that a sync was
     * deferred because transfers were queued, and restorePendingSync acts on it.
     */
    boolean albumClosed;
    boolean syncPending;
    boolean wifiOpen;
    boolean storageReady;
    Toast toast;
    String header;

    {
        // Runs before the constructor body. The handler needs the background thread's looper, and
        // the media observer needs the handler, so this order is required.
        backgroundThread = new BackgroundThread(this, "backThread");
        handler = new Handler(backgroundThread.getLooper(), backgroundThread);
        loggingOut = false;
        wifiOpen = false;
        header = "";
        albumClosed = false;
        binder = new TransmissionBinder(this);
        mediaObserver = new MediaObserver(this, handler);
        mediaReceiver = new MediaStateReceiver(this);
        connectivityReceiver = new ConnectivityReceiver(this);
    }

    public HttpTransmissionService() {
    }

    /**
     * Sends a message carrying obj, or an empty message when obj is null. The login path sends
     * MSG_FILE_UPLOAD with nothing, and an emergency request sends its JDFile.
     */
    private void postMessage(int msg, Object obj) {
        if(obj != null) {
            Message message = new Message();
            message.what = msg;
            message.obj = obj;
            handler.sendMessage(message);
        } else {
            handler.sendEmptyMessage(msg);
        }
    }

    /**
     * Entry point for a fresh cloud album response; unlike isFileInCloudAlbum, it allows the
     * follow-up settings request.
     */
    static void onCloudAlbumLoaded(DataMap dataMap) {
        loadCloudAlbum(dataMap, true);
    }

    /**
     * Merges the "list" entries of a cloud album response into cloudFileList, skipping fileIds
     * already present, and keeps the fileId of the last entry whose uuId equals this device's
     * uuid. With needDownload and a live service, it then posts a type -4 settings request with
     * that uuid, and CloudAlbumCallback receives the matched fileId. A null or zero totalCount, or
     * an empty list, changes nothing.
     */
    private static void loadCloudAlbum(DataMap dataMap, boolean needDownload) {
        Integer count = dataMap.getInteger(JSON_TOTAL_COUNT);
        new StringBuilder("getCreatedCloudAlbum() count=").append(count);
        LogFlags.logInfo();
        if(count != null && count > 0) {
            JsonArray array = dataMap.getArray(JSON_CONTENT);
            if(array != null && array.length() > 0) {
                int length = array.length();
                long fileId = -1L;
                for(int i = 0; i < length; i++) {
                    DataMap dataMap2 = array.get(i);
                    // A null entry, or one without a fileId, ends the whole scan with return
                    // rather than continue, so later entries are not merged and no request is
                    // sent.
                    if(dataMap2 == null || dataMap2.getLong(JSON_FILE_ID) == null)
                        return;
                    Long id = dataMap2.getLong(JSON_FILE_ID);
                    if(id == null) {
                        continue;
                    }
                    // Linear search over every known entry, so merging n entries into m known ones
                    // costs up to n*m comparisons.
                    int size = cloudFileList.size();
                    boolean existed = false;
                    if(size != 0) {
                        for(int j = 0; j < size; j++)
                            if(id.longValue() == cloudFileList.get(j).getLong(JSON_FILE_ID).longValue()) {
                                existed = true;
                                break;
                            }

                    }
                    if(!existed)
                        cloudFileList.add(dataMap2);
                    String uuid = dataMap2.getString(JSON_UUID);
                    // When several entries carry this device's uuId, the last one wins.
                    if(DeviceInfo2.getUuid().equals(uuid)) {
                        new StringBuilder("getCreatedCloudAlbum() fileId=").append(id);
                        LogFlags.logInfo();
                        fileId = id;
                    }
                }

                if(!needDownload) {
                    LogFlags.logInfo();
                    return;
                }
                // fileId stays -1 when no entry matched, so no request is made.
                if(fileId > 0L && instance != null) {
                    HttpTransmissionService service = instance;
                    LogFlags.logInfo();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", -4);
                        jsonObject.put(JSON_UUID, DeviceInfo2.getUuid());
                    } catch (JSONException jsonexception) {
                        jsonexception.printStackTrace();
                    }
                    JsonHttpClient.request("POST", "http://cloud-api.example/s2c/getUserSettingStatus.html", jsonObject, new CloudAlbumCallback(service, fileId));
                }
            }
        }
    }

    static void requestCloudPhoto(HttpTransmissionService service) {
        LogFlags.logInfo();
        // Posts an empty JSON body; CloudPhotoCallback, which holds the service, handles the
        // reply.
        JsonHttpClient.request("POST", "http://cloud-api.example/s2c/getCloudPhoto.html", new JSONObject(), new CloudPhotoCallback(service));
    }

    /**
     * 将相册中尚未上传的相机照片同步到指定的云相册
     * @param service 传输服务
     * @param albumId 云相册ID
     */
    static void syncAlbumPhotos(HttpTransmissionService service, long albumId) {
        LogFlags.logInfo();
        // Runs only when the "later_to_say" preference is false (it defaults to true) and the
        // album id is positive. The id is stored in syncAlbumId before the Wi-Fi check, so it is
        // kept even when the scan does not run.
        if (!JDBaseActivity.getSharedPrefs().getBoolean("later_to_say", true) && albumId > 0L) {
            syncAlbumId = albumId;
            if (NetworkUtils.isWifiOpen()) {
                // Queued transfers come first: the sync is marked pending instead of run, and
                // restorePendingSync starts it later.
                if (!transmissionFiles.isEmpty()) {
                    service.syncPending = true;
                } else {
                    // Rows come newest first by date_added; only the row id, file path and time
                    // taken are read.
                    Cursor cursor = service.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                            new String[]{"_id", "_data", "datetaken"}, null, null, "date_added DESC");
                    if (cursor != null) {
                        try {
                            FileUploader uploader = new FileUploader();
                            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                            LogFlags.logInfo();
                            // Wi-Fi and SD state are re-checked before each row, so clearing
                            // either field while the scan runs stops it before the next photo.
                            while (cursor.moveToNext() && service.wifiOpen && service.sdCardMounted) {
                                if (!transmissionFiles.isEmpty()) {
                                    service.syncPending = true;
                                    break;
                                }
                                // A close-album request ends the scan and resets the flag so it
                                // does not also stop a later scan.
                                if (service.albumClosed) {
                                    service.albumClosed = false;
                                    break;
                                }
                                String path = cursor.getString(cursor.getColumnIndex("_data"));
                                // In the test below, && binds tighter than ||. A row is skipped if
                                // its path is neither under DCIM nor under <storage>/Camera/, or
                                // if a nonzero cutoff is set and the photo was taken before it.
                                // With cutoff 0, every camera photo passes.
                                LogFlags.logInfo();
                                // 只同步相机照片，并跳过早于newphoto_taketime拍摄的照片
                                if (!path.contains("DCIM") && !path.startsWith(absolutePath + "/Camera/")
                                        || JDBaseActivity.getSharedPrefs().getLong("newphoto_taketime", 0L) != 0L
                                        && cursor.getLong(cursor.getColumnIndex("datetaken"))
                                        < JDBaseActivity.getSharedPrefs().getLong("newphoto_taketime", 0L)) {
                                    continue;
                                }
                                JDFile jFile = new JDFile(path, albumId);
                                String uploadFileJmd = jFile.getUploadFileJmd();
                                // The upload key from JDFile is checked together with the path;
                                // only photos not in UploadHistory go on to the server check.
                                boolean uploaded = UploadHistory.isUploaded(uploadFileJmd, path);
                                LogFlags.logInfo();
                                if (!uploaded) {
                                    // The server check is asynchronous, so the loop moves on
                                    // without waiting for its answer.
                                    service.checkUploadFile(uploader, jFile, uploadFileJmd);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception ends the scan; the finally block still closes the
                            // cursor.
                            e.printStackTrace();
                        } finally {
                            cursor.close();
                        }
                    }
                }
            }
        }
    }

    static void uploadFile(HttpTransmissionService service, FileUploader fileUploader, JDFile jFile) {
        LogFlags.logInfo();
        // Does nothing when the SD card is not mounted; otherwise it uploads with an empty extra
        // map, and FileUploadCallback handles the result.
        if (service.sdCardMounted) {
            fileUploader.upload("http://cloud-api.example/clienFileUpload/upload", jFile, new HashMap<String, String>(), new FileUploadCallback(service));
        }
    }

    public static void setCallback(TransmissionCallback transmissionCallback) {
        callback = transmissionCallback;
    }

    /**
     * Asks the server whether the file needs uploading, sending its name, parent album id, length
     * and path. UploadCheckCallback is given the uploader, file and key so it can carry on. A JSON
     * error ends the check with no request sent.
     */
    final void checkUploadFile(FileUploader fileUploader1, JDFile jFile, String uploadFileJmd) {
        LogFlags.logInfo();
        UploadCheckCallback checkCallback = new UploadCheckCallback(this, fileUploader1, jFile, uploadFileJmd);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(JSON_FILE_NAME, jFile.getFileName());
            jsonObject.put(JSON_PARENT_ID, jFile.getSyncAlbumId());
            jsonObject.put(JSON_FILE_LENGTH, jFile.getFileLength());
            jsonObject.put(JSON_FILE_PATH, jFile.getUploadFilePath());
        } catch (JSONException e) {
            if (LogFlags.debugEnabled) {
                e.printStackTrace();
            }
            return;
        }
        JsonHttpClient.post("http://cloud-api.example/s2c/checkUploadFile.html", jsonObject, checkCallback);
    }

    public static void enqueueFiles(ArrayList<JDFile> arrayList) {
        // The callback is told that transfers are active before the files reach the manager.
        if(callback != null) {
            LogFlags.logInfo();
            callback.onTransmissionStateChanged(true);
        }
        transmissionManager.addFiles(arrayList);
    }

    /**
     * Whether a file with this id is queued or held by a running task.
     */
    public static boolean isTransferring(Long fileId) {
        // Checks the queue under its lock, then the two workers outside it; a worker counts only
        // when its file is in state 0.
        synchronized(transmissionFiles) {
            for(JDFile file : transmissionFiles)
                if(fileId.equals(file.getFileId()))
                    return true;
        }
        // tasks is null after logout or destroy, and then only the queue is checked.
        for(int i = 0; tasks != null && i < 2; i++) {
            JDFile file = tasks[i].getFile();
            if(file != null && file.getTransmissionState() == 0 && fileId.equals(file.getFileId()))
                return true;
        }
        return false;
    }

    /**
     * Looks fileId up in cloudFileList. When the list is empty, it first rebuilds it from the JSON
     * saved under "cloud_flag" without the follow-up request; if the list is still empty, the
     * answer is false.
     */
    public static boolean isFileInCloudAlbum(Long fileId) {
        boolean found = false;
        int count = cloudFileList.size();
        if(count <= 0) {
	        String json = JDApplication.getAppPrefs().getString("cloud_flag", "");
	        loadCloudAlbum(new DataMap(json), false);
	        count = cloudFileList.size();
	        if (count <= 0) {
                return found;
            }
        }
        for(int i = 0; i < count; i++) {
            if(fileId.longValue() == cloudFileList.get(i).getLong(JSON_FILE_ID).longValue()) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * 生成带序号的文件名，如 a.jpg -> a[1].jpg，a[1].jpg -> a[2].jpg
     */
    static String nextCopyName(String fileName) {
        // The name must contain a dot; the split is at the last one, so "b.tar.gz" gives the base
        // "b.tar" and the extension ".gz".
        int dotIndex = fileName.lastIndexOf(".");
        String baseName = fileName.substring(0, dotIndex);
        String extension = fileName.substring(dotIndex);
        String newBaseName;
        if (baseName.contains("[")) {
            int openIndex = baseName.lastIndexOf("[");
            int closeIndex = baseName.lastIndexOf("]");
            // A "[" with no "]" anywhere gets "[1]" appended, e.g. "a[.jpg" becomes "a[[1].jpg".
            if (-1 == closeIndex) {
                newBaseName = baseName + "[1]";
            } else {
                // Only the last bracket pair is renumbered, and text after "]" is dropped:
                // "a[9]x.jpg" becomes "a[10].jpg", and "a[].jpg" becomes "a[1].jpg". A non-numeric
                // value inside the brackets makes parseInt throw NumberFormatException.
                String prefix = baseName.substring(0, openIndex);
                openIndex++;
                String number = baseName.substring(openIndex, closeIndex);
                newBaseName = prefix + "[" + ("".equals(number) ? "1" : "" + (Integer.parseInt(number) + 1)) + "]";
            }
        } else {
            newBaseName = baseName + "[1]";
        }
        return newBaseName + extension;
    }

    /**
     * Queues a file for the workers. When both workers hold a file in state 0, pauseOneFile first
     * pauses one of them; then the file is added and waiting workers are woken. tasks must be set.
     */
    public static void addTransmissionFile(JDFile jFile) {
        int taskCount = 0;
        boolean shouldPause;
        for(int i = 0; i < 2; i++) {
            JDFile file = tasks[i].getFile();
            if(file != null && file.getTransmissionState() == 0)
                taskCount++;
        }

        shouldPause = taskCount >= 2;
        if(shouldPause)
            pauseOneFile();
        synchronized(transmissionFiles) {
            transmissionManager.addFile(jFile);
            transmissionFiles.notifyAll();
        }
    }

    public static void wakeTransmission() {
        LogFlags.logInfo();
        synchronized(transmissionFiles) {
            // Waiting workers are woken only when something is queued.
            if(!transmissionFiles.isEmpty())
                transmissionFiles.notifyAll();
        }
    }

    public static void retryTransmission(JDFile jFile) {
        new StringBuilder("retryTransmission() jFile=").append(jFile);
        LogFlags.logInfo();
        // Puts the file back in state -1 and queues it through addTransmissionFile, including its
        // rule of pausing a worker.
        jFile.setTransmissionState(-1);
        addTransmissionFile(jFile);
    }

    /**
     * Prepares an interrupted file for a later restart. A file in state 0 that is not finished
     * (isFinished != 1) goes back to state -1, with operate type 3 when it has no upload path and
     * 4 when it has one. Only files with isFinished 2 are saved to FileStateStore here.
     */
    private static void resolveFileWhenExit(JDFile jFile) {
        if(jFile != null && jFile.getTransmissionState() == 0 && jFile.getIsFinished() != 1) {
            jFile.setTransmissionState(-1);
            if(TextUtils.isEmpty(jFile.getUploadFilePath()))
                jFile.setOperateType(3);
            else
                jFile.setOperateType(4);
            new StringBuilder("resolveFileWhenExit file = ").append(jFile.getFileName());
            LogFlags.logInfo();
            if (jFile.getIsFinished() == 2) {
                FileStateStore.save(jFile);
            }
        }
    }

    /**
     * Clears the way for an emergency transfer. It pauses an active prior file and records that in
     * resumePriorTask, then parks both workers and cancels their files, saving each one with state
     * -1, operate type 3 or 4, and isFinished 2. With a null file, as from ACTION_STOP_BACKGROUND,
     * it only stops the others.
     */
    final void startEmergencyTask(JDFile jFile) {
        resumePriorTask = false;
        if(priorTask != null) {
            JDFile jdfile = priorTask.getFile();
            if(jdfile != null && jdfile.getTransmissionState() == 0) {
                priorTask.pauseFile(jdfile);
                resumePriorTask = true;
            }
        }
        for(int i = 0; i < 2; i++) {
            TransmissionTask task = tasks[i];
            JDFile jdfile2 = task.getFile();
            if(jdfile2 != null) {
                task.setWaiting(true);
                jdfile2.setTransmissionState(-1);
                task.cancel();
                if(TextUtils.isEmpty(jdfile2.getUploadFilePath()))
                    jdfile2.setOperateType(3);
                else
                    jdfile2.setOperateType(4);
                jdfile2.setIsFinished(2);
                FileStateStore.save(jdfile2);
                TransmissionManager.updateFile(jdfile2);
            }
        }

        if(jFile != null) {
            emergencyTask = new TransmissionTask(this, jFile, "emergency");
            emergencyTask.start();
        }
    }

    private void registerMediaObserver() {
        ContentResolver contentresolver = getContentResolver();
        // Unregistering first means repeated logins or album opens register the observer only
        // once. It watches the external images URI without notifications for descendant URIs.
        contentresolver.unregisterContentObserver(mediaObserver);
        Uri uri = Media.EXTERNAL_CONTENT_URI;
        boolean notifyForDescendants = false;
        contentresolver.registerContentObserver(uri, notifyForDescendants, mediaObserver);
    }

    private void unregisterMediaObserver() {
        getContentResolver().unregisterContentObserver(mediaObserver);
    }

    /**
     * 当应用由停止状态切换到前台时，恢复传输线程
     */
    final void restoreTransmission() {
        // If an emergency paused the prior file, that file restarts on a new prior task and the
        // workers stay parked; otherwise the workers are released.
        if(resumePriorTask) {
            JDFile jFile = priorTask.getFile();
            priorTask = null;
            priorTask = new TransmissionTask(this, jFile, "prior");
            priorTask.start();
        } else if(tasks != null) {
            for(int i = 0; i < 2; i++)
                tasks[i].setWaiting(false);

        }
    }

    /**
     * 暂停两个传输任务中保存时间较晚的文件
     * @return 暂停成功返回true
     */
    private static boolean pauseOneFile() {
        boolean success = true;
        try {
            JDFile firstFile = tasks[0].getFile();
            JDFile secondFile = tasks[1].getFile();
            // A tie pauses the first worker: saved times 5 and 5 pause tasks[0], while 3 and 7
            // pause tasks[1]. A missing file throws inside the try, and the method returns false
            // instead.
            if (firstFile.getSavedTime() < secondFile.getSavedTime()) {
                tasks[1].pauseFile(secondFile);
                new StringBuilder("do pause second file ").append(secondFile.getFileName());
                LogFlags.logInfo();
                secondFile.setPriorPause(true);
                TransmissionManager.updateFile(secondFile);
            } else {
                tasks[0].pauseFile(firstFile);
                new StringBuilder("do pause first file ").append(firstFile.getFileName());
                LogFlags.logInfo();
                firstFile.setPriorPause(true);
                TransmissionManager.updateFile(firstFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * 暂停所有的文件传输
     */
    static void pauseAll() {
        LogFlags.logInfo();
        synchronized(transmissionFiles) {
            // Each worker file goes to state 2 and is saved through the manager. Workers are
            // released unless the app is in the background, and notifyAll lets them see the
            // change.
            for(int i = 0; i < 2; i++) {
                JDFile jFile = tasks[i].getFile();
                if(jFile != null) {
                    jFile.setTransmissionState(2);
                    TransmissionManager.updateFile(jFile);
                }
                if(!backgroundStopped) {
	                tasks[i].setWaiting(false);
                }

            }
            transmissionFiles.notifyAll();
        }
    }

    /**
     * 检查是否仍有文件在传输
     */
    static void checkActiveTransfers() {
        // Tells the callback whether a worker holds a file in state 0. Without a callback, or after
        // logout (no tasks), it does nothing.
        if (callback != null && tasks != null) {
            boolean isActive = false;
            for (int i = 0; i < 2; i++) {
                JDFile jFile = tasks[i].getFile();
                if (jFile != null && jFile.getTransmissionState() == 0) {
                    new StringBuilder("file = ").append(jFile.getFileName()).append("  i = ").append(i);
                    LogFlags.logInfo();
                    isActive = true;
                    break;
                }
            }
            if (isActive) {
                LogFlags.logInfo();
                callback.onTransmissionStateChanged(true);
                return;
            }
            LogFlags.logInfo();
            callback.onTransmissionStateChanged(false);
        }
    }

    public final void restorePendingSync() {
        new StringBuilder("restorePeddingSync() isPending=").append(syncPending);
        LogFlags.logInfo();
        // Restarts a sync that syncAlbumPhotos deferred because transfers were queued; otherwise
        // it does nothing.
        if(syncPending)
            new PendingSyncThread(this).start();
    }

    /**
     * 暂停正在传输的某个文件
     * @param jFile 需要暂停的文件
     */
    public final void pauseTransmission(JDFile jFile) {
        LogFlags.logInfo();
        JDFile jdFile;
        boolean hasPriorFile = false;
        // A match on the prior task pauses it, drops it and then pauses every worker as well.
        if(priorTask != null) {
            jdFile = priorTask.getFile();
            if(jdFile != null && jFile.equals(jdFile)) {
                hasPriorFile = true;
                LogFlags.logInfo();
                priorTask.pauseFile(jdFile);
                priorTask = null;
                pauseAll();
            }
        }

        if(!hasPriorFile) {
            new StringBuilder("pauseTransmission() jFile=").append(jFile);
            LogFlags.logInfo();
            for(int i = 0; i < 2; i++) {
                TransmissionTask task = tasks[i];
                jdFile = task.getFile();
                if(jdFile != null) {
                    // Without an upload path, workers are matched by URL; otherwise they are
                    // matched by upload path, so a different JDFile object for the same transfer
                    // still matches.
                    if(TextUtils.isEmpty(jFile.getUploadFilePath())) {
                        if(jdFile.getUrl().equals(jFile.getUrl())) {
                            task.pauseFile(jdFile);
                            task.wakeUp();
                        }
                    } else if(jdFile.getUploadFilePath().equals(jFile.getUploadFilePath())) {
                        task.pauseFile(jdFile);
                        task.wakeUp();
                    }
                }
            }

        }
    }

    public final void setListener(TransferCallback transferAdapter) {
        listener = transferAdapter;
    }

    public final synchronized void postTask(String action) {
        // Runs the action on the background handler's thread; the method is synchronized on the
        // service instance.
        handler.post(new PostTaskRunnable(this, action));
    }

    /**
     * Empties the queue and wakes the workers, then pauses the prior file and any worker file in
     * state 0, and marks everything paused in the manager. Unlike stopTransmissions, it cancels
     * nothing.
     */
    public final void clearTransmissions() {
        synchronized(transmissionFiles) {
            transmissionFiles.clear();
            transmissionFiles.notifyAll();
        }
        LogFlags.logInfo();

        if(priorTask != null) {
            JDFile fileInfo = priorTask.getFile();
            if (fileInfo != null && fileInfo.getTransmissionState() == 0) {
                priorTask.pauseFile(fileInfo);
                priorTask = null;
            }
        }
        for(int i = 0; i < 2; i++) {
            TransmissionTask task = tasks[i];
            JDFile fileInfo = task.getFile();
            if (fileInfo != null && fileInfo.getTransmissionState() == 0) {
                task.pauseFile(fileInfo);
            }
        }
        TransmissionManager.setAllPaused(true);

    }

    /**
     * Stops everything in the manager and empties the queue, then cancels and wakes the prior task
     * and any worker holding a file, and last reports the remaining activity to the callback.
     */
    public final void stopTransmissions() {
        synchronized(transmissionFiles) {
            TransmissionManager.stopAll();
            if(!transmissionFiles.isEmpty())
                transmissionFiles.clear();
            transmissionFiles.notifyAll();
        }
        LogFlags.logInfo();

        if(priorTask != null && priorTask.getFile() != null) {
            priorTask.cancel();
            priorTask.wakeUp();
            priorTask = null;
        }
        for(int i = 0; i < 2; i++) {
            TransmissionTask task = tasks[i];
            if(task.getFile() != null) {
                task.cancel();
                task.wakeUp();
            }
        }
        checkActiveTransfers();

    }

    /**
     * Moves a file to the prior task under the queue lock. An old prior task is dropped, and its
     * active file is paused and flagged. A queued file is removed from the queue, while a worker
     * already holding the file is parked and woken. The new prior task then starts, and every
     * worker not already parked is parked with its file paused and flagged priorPause.
     */
    public final void prioritizeFile(JDFile jFile) {
        synchronized(transmissionFiles) {
	        if (priorTask != null) {
		        JDFile oldPriorFile = priorTask.getFile();
		        if (oldPriorFile != null && oldPriorFile.getTransmissionState() == 0) {
			        priorTask.pauseFile(oldPriorFile);
			        oldPriorFile.setTransmissionState(-1);
			        oldPriorFile.setPriorPause(true);
			        TransmissionManager.updateFile(oldPriorFile);
		        }
		        priorTask.wakeUp();
		        priorTask = null;
	        }
            int position = transmissionFiles.indexOf(jFile);
            LogFlags.logInfo();
            if(position == -1 ) {
                LogFlags.logInfo();
                if (jFile.equals(tasks[0].getFile())) {
                    tasks[0].setWaiting(true);
                    tasks[0].wakeUp();
                } else if (jFile.equals(tasks[1].getFile())) {
                    tasks[1].setWaiting(true);
                    tasks[1].wakeUp();
                }
            } else {
                transmissionManager.removeFile(jFile);
            }

            priorTask = new TransmissionTask(this, jFile, "prior");
            priorTask.start();

            for(int i = 0; i < 2; i++) {
                TransmissionTask task = tasks[i];
                JDFile oldFile = task.getFile();
                if(!task.isWaiting()) {
                    task.setWaiting(true);
                    if(oldFile != null) {
                        oldFile.setPriorPause(true);
                        task.pauseFile(oldFile);
                    }
                }
            }
            transmissionFiles.notifyAll();
        }
    }

    /**
     * Resumes files in the manager, wakes the workers and clears the paused flag under the lock.
     * The prior task is then paused and dropped if its file is in state 0.
     */
    public final void resumeAll() {
        synchronized(transmissionFiles) {
            TransmissionManager.resumeAll();
            transmissionFiles.notifyAll();
            TransmissionManager.setAllPaused(false);
        }
        LogFlags.logInfo();
        if(priorTask != null) {
            JDFile fileInfo = priorTask.getFile();
            if (fileInfo != null && fileInfo.getTransmissionState() == 0) {
                priorTask.pauseFile(fileInfo);
                priorTask = null;
            }
        }
        for(int i = 0; i < 2; i++) {
            TransmissionTask task = tasks[i];
            JDFile fileInfo = task.getFile();
            if (fileInfo != null && fileInfo.getTransmissionState() == 0) {
                if(fileInfo.getTransmissionState() != 0)
                    task.pauseFile(fileInfo);
            }
        }

    }

    /**
     * Removes the file from the manager and the queue. If it is in state 0, it is also cancelled
     * where it runs: on the prior task, after which all workers are paused and the method returns,
     * or on a worker matched by URL or upload path as in pauseTransmission. The callback is told
     * the activity state at the end, except on the prior-task path.
     */
    public final void removeFile(JDFile jFile) {
        synchronized(transmissionFiles) {
            transmissionManager.removeFile(jFile);
            if(transmissionFiles.contains(jFile)) {
                transmissionFiles.remove(jFile);
                LogFlags.logInfo();
            }
            transmissionFiles.notifyAll();
        }
        if(jFile.getTransmissionState() == 0) {
            boolean hasPriorFile = false;
            if(priorTask != null) {
                JDFile jdFile = priorTask.getFile();
                if(jdFile != null && jFile.equals(jdFile)) {
                    hasPriorFile = true;
                    LogFlags.logInfo();
                    priorTask.cancel();
                    priorTask = null;
                    pauseAll();
                }
            }
	        if (hasPriorFile) {
		        return;
	        }
            for(int j = 0; j < 2; j++) {
                TransmissionTask task = tasks[j];
                JDFile jdFile = task.getFile();
                if(jdFile != null) {
                    if(TextUtils.isEmpty(jFile.getUploadFilePath())) {
                        if(jdFile.getUrl().equals(jFile.getUrl())) {
                            task.cancel();
                            task.wakeUp();
                        }
                    } else if(jdFile.getUploadFilePath().equals(jFile.getUploadFilePath())) {
                        task.cancel();
                        task.wakeUp();
                    }
                }
            }

        }
	    checkActiveTransfers();
    }

    /**
     * 返回绑定的被调用对象
     * @param intent 意图
     * @return 传输服务的Binder
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 服务创建时调用
     */
    @Override
    public void onCreate() {
        LogFlags.logInfo();

        // Workers start before anything can queue files, and instance is set last, so
        // loadCloudAlbum sees the service only after setup.
        tasks = new TransmissionTask[2];
        for(int i = 0; i < 2; i++) {
            TransmissionTask transmissionTask = new TransmissionTask(this, i);
            tasks[i] = transmissionTask;
            transmissionTask.start();
        }
		// Starting SD and Wi-Fi state; the photo scan in syncAlbumPhotos stops when either is
		// false.
		sdCardMounted = StorageUtils.isSdMounted();
        new StringBuilder("onCreate() sdIsMounted=").append(sdCardMounted);
        LogFlags.logInfo();
        wifiOpen = NetworkUtils.isWifiOpen();
        new StringBuilder("onCreate() isOpenWifi=").append(wifiOpen);
        LogFlags.logInfo();
        JDBaseActivity.setTransmissionService(this);

        IntentFilter intentfilter = new IntentFilter("android.intent.action.MEDIA_MOUNTED");
        intentfilter.addAction("android.intent.action.MEDIA_SCANNER_STARTED");
        intentfilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
        intentfilter.addAction("android.intent.action.MEDIA_REMOVED");
        intentfilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
        intentfilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
        // Media broadcasts carry file: data URIs, so without this scheme the filter would match
        // none of them.
        intentfilter.addDataScheme("file");
        registerReceiver(mediaReceiver, intentfilter);
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, netFilter);
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogFlags.logInfo();
        instance = null;
        albumClosed = true;
        unregisterReceiver(mediaReceiver);
        unregisterReceiver(connectivityReceiver);
        unregisterMediaObserver();
        // After logout, the files were already resolved and tasks is null, so the rest is skipped.
        if(loggingOut) {
            loggingOut = false;
            return;
        }
        if(priorTask != null) {
            JDFile file = priorTask.getFile();
            resolveFileWhenExit(file);
            priorTask.wakeUp();
            priorTask = null;
        }
        // Each worker is cancelled and told to quit, its file is prepared for restart by
        // resolveFileWhenExit, and wakeUp lets it act on that.
        for(int i = 0; i < 2; i++) {
            TransmissionTask task = tasks[i];
            task.cancel();
            task.quit();
            JDFile file = task.getFile();
            resolveFileWhenExit(file);
            task.wakeUp();
        }

        // tasks is cleared before data cleanup and the application release, so static helpers that
        // check it see no workers.
        tasks = null;
        DataCleaner.clean();
        JDApplication.getInstance().release();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        if(intent == null) {
            return;
        }
        String action = intent.getAction();
        LogFlags.logInfo();
        if(ACTION_ADD_EMERGENCY_TASK.equals(action)) {
            // The emergency file is passed to the background thread, whose handler starts the
            // transfer.
            postMessage(MSG_ADD_EMERGENCY_TASK, (JDFile) intent.getSerializableExtra("transmission_file"));
        } else if(ACTION_CANCEL_EMERGENCY_TASK.equals(action)) {
            // Pauses the emergency file and forgets the task; workers parked by startEmergencyTask
            // stay parked until ACTION_RESTORE_TRANSMISSION.
            if (emergencyTask != null)
                emergencyTask.pauseFile(emergencyTask.getFile());
            emergencyTask = null;
        } else if(ACTION_LOGIN_SUCCESSFULLY_TASK.equals(action)) {
            // Login starts the photo sync thread, posts the upload message and begins watching the
            // media store.
            new SyncPhotoThread(this, "sync_photo").start();
            postMessage(MSG_FILE_UPLOAD, null);
            registerMediaObserver();
        } else if(ACTION_LOGOUT_SUCCESSFULLY_TASK.equals(action)) {
            // Under the queue lock, this clears the manager, resolves and cancels the prior file,
            // and resolves, quits and cancels each worker. The cloud flag is then cleared,
            // loggingOut tells onDestroy to skip its own cleanup, and tasks is set to null before
            // stopSelf.
            synchronized(transmissionFiles) {
                TransmissionManager.clearAll();
                if (priorTask != null) {
	                JDFile jFile = priorTask.getFile();
	                resolveFileWhenExit(jFile);
	                priorTask.cancel();
                }
	            for(int i = 0; i < 2; i++) {
		            TransmissionTask task = tasks[i];
		            JDFile jFile = task.getFile();
		            resolveFileWhenExit(jFile);
		            task.quit();
		            task.cancel();
	            }
                transmissionFiles.notifyAll();
            }
            JDApplication.getAppPrefs().edit().putString("cloud_flag", "").commit();
            loggingOut = true;
            tasks = null;
            stopSelf();
        } else if(ACTION_STOP_BACKGROUND.equals(action)) {
            backgroundStopped = true;
            // A null file parks and cancels everything without starting an emergency transfer.
            startEmergencyTask(null);
        } else if(ACTION_RESTORE_TRANSMISSION.equals(action)) {
            backgroundStopped = false;
            restoreTransmission();
        } else if(ACTION_OPEN_ALBUM_SUCCESSFULLY.equals(action)) {
            LogFlags.logInfo();
            long albumId = intent.getLongExtra("album_id", 0L);
            LogFlags.logInfo();
	        // The media observer is registered only when a new-photo cutoff time is set.
	        boolean statusEnable = JDBaseActivity.getSharedPrefs().getLong("newphoto_taketime", 0L) != 0L;
            if(statusEnable && mediaObserver != null) {
                registerMediaObserver();
            }
            // Cleared before the open thread starts, so an earlier close does not stop the new
            // sync at once.
            albumClosed = false;
            new OpenAlbumThread(this, "open_album", albumId).start();
        } else if(ACTION_CLOSE_ALBUM_SUCCESSFULLY.equals(action)) {
            LogFlags.logInfo();
            if(JDBaseActivity.getSharedPrefs().getLong("newphoto_taketime", 0L) != 0L) {
                LogFlags.logInfo();
                unregisterMediaObserver();
            }
            // syncAlbumPhotos checks this flag before each photo and stops its scan when it is
            // set.
            albumClosed = true;
        }
    }
}
