/*
 * Device provider that turns app requests into numbered commands for the native communication
 * library, each paired with a reply handler that reports to a DevCallback. Most methods build a
 * request addressed to the current device's IP and pass it to sendTask; restartWifi uses the
 * long-timeout send, and sendTaskType sends a bare TaskSend with a handler that takes no callback.
 * Disk space is a chain: queryDiskSpace sends the disk query, DiskInfoRecall then calls
 * acceptPartInfo for each disk, and each DiskPartCallback adds to one shared sum. Every method
 * reads the current device from DeviceManager at call time.
 */
package com.jd.battery.dev.wifi;

import android.content.Context;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevProvider;
import com.jd.battery.dev.DevTask;
import com.jd.battery.dev.DeviceInfo2;
import com.jd.battery.dev.DeviceManager;
import com.jd.battery.dev.batt.JDevChargeInfo;
import com.jd.battery.file.JFile;
import com.wd.iface.IRecallHandle;
import com.wd.instance.DeviceCommunicateJniLibInstance;
import com.wd.jnibean.receivestruct.receivesystemstruct.TimeInfo;
import com.wd.jnibean.receivestruct.receivewifinetstruct.ApInfo;
import com.wd.jnibean.sendstruct.senddlnastruct.DlnaGetFileList;
import com.wd.jnibean.sendstruct.sendstoragestruct.AcceptPartInfo;
import com.wd.jnibean.sendstruct.sendstoragestruct.GetBattHistoryData;
import com.wd.jnibean.sendstruct.sendstoragestruct.GetDiskInfo;
import com.wd.jnibean.sendstruct.sendsystemstruct.GetDataGather;
import com.wd.jnibean.sendstruct.sendsystemstruct.GetDevInfo;
import com.wd.jnibean.sendstruct.sendsystemstruct.GetUpdatePartinfo;
import com.wd.jnibean.sendstruct.sendsystemstruct.SetCkcrcUpfirm;
import com.wd.jnibean.sendstruct.sendsystemstruct.SetQuickSlowCharage;
import com.wd.jnibean.sendstruct.sendsystemstruct.SetTimeInfo;
import com.wd.jnibean.sendstruct.sendwebdavstruct.DeleteFile;
import com.wd.jnibean.sendstruct.sendwebdavstruct.DownloadRangeFile;
import com.wd.jnibean.sendstruct.sendwebdavstruct.PropFindFile;
import com.wd.jnibean.sendstruct.sendwebdavstruct.PropFindPageFile;
import com.wd.jnibean.sendstruct.sendwebdavstruct.UploadRangeFile;
import com.wd.jnibean.sendstruct.sendwifinetstruct.GetApList;
import com.wd.jnibean.sendstruct.sendwifinetstruct.GetWifiInfo;
import com.wd.jnibean.sendstruct.sendwifinetstruct.RestartWifiDev;
import com.wd.jnibean.sendstruct.sendwifinetstruct.SetCurAp;
import com.wd.jnibean.sendstruct.sendwifinetstruct.SetWifiInfo;
import com.wd.jnibean.sendstruct.sendwifinetstruct.SetWifiMode;
import com.wd.jnibean.tasksend.TaskSend;
import com.wd.jnibean.tasksend.TaskSendInfo;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public final class WdDevice extends DevProvider {

    /**
     * Asks the device on port 80 to restart the items in the active list, here only "wifi_ap"; the
     * raw reply data goes to listener.
     */
    static void restartWifi(WdDevice device, DevCallback listener) {
        RestartWifiDev restartWifiDev = new RestartWifiDev(getDeviceIp(), 80);
        List<String> activeList = new ArrayList<>();
        activeList.add("wifi_ap");
        restartWifiDev.setListActive(activeList);
        RecallHandle recallHandle = new PassThroughRecall(device, listener);
        String deviceName = DeviceManager.getInstance().getDevice().getName();
        // Uses the long-timeout send, unlike the other commands, which go through sendTask.
        DeviceCommunicateJniLibInstance.getInstance().sendTaskSendcommandLongTimeout(recallHandle, 2231, 1, restartWifiDev, deviceName);
        String.format("send task long timeout %s", restartWifiDev.toString());
    }

    static void setWifiInfo(WdDevice device, SetWifiInfo wifiInfo, DevCallback listener) {
        // The base handler posts the raw reply data to listener and marks the login restored on
        // success.
        sendTask(new RecallHandle(device, listener, (byte) 0), 2204, wifiInfo);
    }

    /**
     * Called by DiskInfoRecall once per disk; the listener there is a DiskPartCallback that adds
     * this disk's used space to the shared sum.
     */
    static void acceptPartInfo(WdDevice device, String diskName, DevCallback listener) {
        AcceptPartInfo partInfo = new AcceptPartInfo(diskName, getDeviceIp());
        sendTask(new DiskPartRecall(device, listener), 605, partInfo);
    }

    @Override
    public DevTask createTask(JFile taskObject) {
        // Creates a download task with no listener; createTaskWithListener returns a
        // FileSizeGuardTask bound to the given listener.
        return new DownloadTask(this, taskObject);
    }

    @Override
    public DevTask createTaskWithListener(JFile taskObject, DevCallback taskListener) {
        return new FileSizeGuardTask(this, taskObject, taskListener);
    }

    @Override
    public String getShareFolder(int fileType) {
        // Types 1 to 4 map to the Videos, Pictures, Music and Documents folders under the share
        // root; any other type, 0 included, gets the root itself with its trailing slash. For
        // example, type 3 gives ".../Share/Music".
        String s;
        switch (fileType) {
            case 1:
                s = "/data/UsbDisk1/Volume1/Share/Videos";
                break;
            case 2:
                s = "/data/UsbDisk1/Volume1/Share/Pictures";
                break;

            case 3:
                s = "/data/UsbDisk1/Volume1/Share/Music";
                break;

            case 4:
                s = "/data/UsbDisk1/Volume1/Share/Documents";
                break;

            default:
                s = "/data/UsbDisk1/Volume1/Share/";
        }
        return s;
    }

    @Override
    public void listFilesByType(Context mContext, int fileType, int page_size, int page_no, DevCallback listener) {
        String ip = DeviceManager.getInstance().getDevice().getAddress();
        String.format("获取文件列表[ip:%s, devSN:%s][pageNo:%d, pageSize:%d]",
                ip, DeviceManager.getInstance().getDevice().getName(),
                page_no, page_size);

        // Remaps app file types to the DLNA list's codes: 2 becomes 3, 3 becomes 1 and 1 becomes
        // 2; any other type stays 0.
        int dlna = 0;
        switch (fileType) {
            case 2:
                dlna = 3;
                break;
            case 3:
                dlna = 1;
                break;

            case 1:
                dlna = 2;
                break;
        }

        DlnaGetFileList trigger = new DlnaGetFileList(dlna, ip);
        // Passes page_size and page_no * page_size, so page_no 2 with page_size 20 gives 40, and
        // page 0 gives 0.
        trigger.setDlnaStandardParam(page_size, page_no * page_size);
        sendTask(new DlnaFileListReceiveTask(this, listener), 2302, trigger);
    }

    @Override
    public void setUsbState(Context mContext, JDevChargeInfo.UsbState state, DevCallback listener) {
        SetQuickSlowCharage charage = new SetQuickSlowCharage(getDeviceIp());
        // QUICK sets charge 1 and SLOW sets 0; any other state sets nothing on the request.
        switch (state) {
            case QUICK:
                charage.setCharge(1);
                break;

            case SLOW:
                charage.setCharge(0);
                break;
        }
        sendTask(new PlainReceiveTask(this, listener), 2912, charage);
    }

    @Override
    public void queryDiskSpace(Context mContext, DevCallback listener) {
        //获得磁盘信息，
        GetDiskInfo getDiskInfo = new GetDiskInfo(getDeviceIp());
        // The same listener is passed twice: as the base callback, which only an empty disk list
        // uses, and as the final listener that DiskPartCallback reports to.
        RecallHandle recallHandle = new DiskInfoRecall(this, listener, listener);
        sendTask(recallHandle, 606, getDiskInfo);
    }

    @Override
    public void listFolder(Context mContext, String path, int pageSize, int pageNo, DevCallback listener) {
        // The start value is pageNo * pageSize + 1, so pageNo 0 with pageSize 20 gives 1, and
        // pageNo 1 gives 21.
        PropFindPageFile file = new PropFindPageFile(path, getDeviceIp(), pageNo * pageSize + 1, pageSize, 1, 1, 80);
        String.format("get file of dir [page no:%d, page size:%d]", pageNo, pageSize);
        sendTask(new WebdavFileListReceiveTask(this, listener), 2101, file);
    }

    @Override
    public void setWifiSettings(Context mContext, String ssid, String password, DevCallback listener) {
        // Listeners are built innermost first because each outer one takes the next as an
        // argument; the GetWifiInfo reply goes to WifiConfigListener, which also holds ssid,
        // password and the original listener.
        ForwardingListener wifiListener = new ForwardingListener(this, listener);
        ConnectListener getWifiInfoListener = new ConnectListener(this, mContext, wifiListener, listener);
        WifiConfigListener listener2 = new WifiConfigListener(this, ssid, password, mContext, getWifiInfoListener, listener);
        GetWifiInfo wifiInfo = new GetWifiInfo(getDeviceIp());
        sendTask(new DefaultReceiveTask(this, listener2), 2203, wifiInfo);
    }

    @Override
    public void getUpdatePartInfo(DevCallback listener) {
        GetUpdatePartinfo update = new GetUpdatePartinfo(getDeviceIp());
        // The raw reply data reaches listener unchanged.
        sendTask(new PassThroughRecall(this, listener), 197, update);
    }

    @Override
    public void connectAp(ApInfo apInfo, DevCallback listener) {
        SetCurAp setCurAp = new SetCurAp(apInfo, 1, DeviceManager.getInstance().getDevice().getAddress());
        sendTask(new ListReceiveTask(this, listener), 2214, setCurAp);
    }

    @Override
    public DevTask createUploadTask(JFile taskObject) {
        return new UploadTask(this, taskObject);
    }

    /**
     * Sends a bare TaskSend that carries only the task type, command id 1 and the device IP, under
     * command 60; replies go to a NoOpRecallHandle, and no DevCallback is involved.
     */
    public void sendTaskType(int taskTypeID) {
        String ip = DeviceManager.getInstance().getDevice().getAddress();
        String deviceName = DeviceManager.getInstance().getDevice().getName();
        TaskSendInfo sendInfo;
        TaskSend taskSend = new TaskSend();
        sendInfo = new TaskSendInfo();
        sendInfo.setTaskTypeID(taskTypeID);
        sendInfo.setTaskCmdID(1);
        taskSend.setID(ip);
        taskSend.setTaskSendInfo(sendInfo);
        IRecallHandle recallHandle = new NoOpRecallHandle(this);
        DeviceCommunicateJniLibInstance.getInstance().sendTaskSendcommand(recallHandle, 60, 1, taskSend, deviceName);
    }

    @Override
    public void getChargeHistory(Context mContext, DevCallback listener) {
        GetBattHistoryData historyData = new GetBattHistoryData(getDeviceIp());
        sendTask(new BattHistoryReceiveTask(this, listener), 2914, historyData);
    }

    @Override
    public void getDevInfo(DevCallback listener) {
        GetDevInfo getDevInfo = new GetDevInfo(getDeviceIp());
        sendTask(new EchoReceiveTask(this, listener), 144, getDevInfo);
    }

    @Override
    public void deleteFile(JFile file, DevCallback listener) {
        String ip = DeviceManager.getInstance().getDevice().getAddress();
        DeviceInfo2 device = DeviceManager.getInstance().getDevice();

        DeleteFile deleteFile = new DeleteFile(file.getPath(), ip);
        sendTask(new RecallHandle(this, listener, (byte) 0), 2114, deleteFile);
    }

    @Override
    public void getBatteryInfo(Context mContext, DevCallback listener) {
        GetDataGather dataGather = new GetDataGather(getDeviceIp(), 80);
        sendTask(new DataGatherReceiveTask(this, listener), 2917, dataGather);
    }

    @Override
    public void flashFirmware(DevCallback listener) {
        try {
            // Any exception thrown while building or sending is caught and dropped, so listener
            // then gets no call at all.
            SetCkcrcUpfirm upfirm = new SetCkcrcUpfirm(getDeviceIp(), 80, "/data/UsbDisk1/Volume1/.vst/upgrade/fw-7688-SD-EleCloud-S1-2.000.068");
            sendTask(new ByteReceiveTask(this, listener), 196, upfirm);
        } catch (Exception e) {
        }
    }

    @Override
    public void findFile(JFile file, DevCallback listener) {
        // The path is the share folder for the file's type, File.separator and the name; for
        // example, type 2 with "a.jpg" gives the Pictures folder followed by "/a.jpg".
        String path = getShareFolder(file.getFileType());
        // Depth 0 asks about the file itself, not a folder listing. It reuses command 2101 from
        // listFolder with a different receive handler.
        PropFindFile propFindFile = new PropFindFile(path + File.separator + file.getName(), getDeviceIp());
        propFindFile.setDepth(0);
        sendTask(new EmptyReceiveTask(this, listener), 2101, propFindFile);
    }

    @Override
    public String getShareRoot() {
        // This is the same share root that getShareFolder returns for unknown types.
        return "/data/UsbDisk1/Volume1/Share/";
    }

    @Override
    public void syncTime(DevCallback listener) {
        // Reads the current time in the fixed GMT+08:00 zone, whatever the phone's zone is;
        // Calendar.MONTH counts from 0, hence the + 1.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        SetTimeInfo setTimeInfo = new SetTimeInfo(getDeviceIp());
        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setYear(cal.get(Calendar.YEAR));
        timeInfo.setMon(cal.get(Calendar.MONTH) + 1);
        timeInfo.setDay(cal.get(Calendar.DAY_OF_MONTH));
        timeInfo.setHour(cal.get(Calendar.HOUR_OF_DAY));
        timeInfo.setMin(cal.get(Calendar.MINUTE));
        timeInfo.setSec(cal.get(Calendar.SECOND));
        TimeZone tz = cal.getTimeZone();
        tz.getDisplayName();
        //GMT%2B08%3A00 代表GMT+08:00
        String zone;
        try {
            // The catch falls back to the same literal, so the zone text is that string either
            // way.
            zone = new String("GMT%2B08%3A00".getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            zone = "GMT%2B08%3A00";
        }
        timeInfo.setZone(zone);
        setTimeInfo.setTimeInfo(timeInfo);

        sendTask(new StatusReceiveTask(this, listener), 133, setTimeInfo);
    }

    public void downloadFile2(JFile file, DevCallback listener) {
        DownloadRangeFile downloadRangeFile = new DownloadRangeFile(file.getPath(), getDeviceIp());
        // The file name is appended directly to getDataDir(), so the directory string must end
        // with a separator for the save path to land inside it.
        String savePath = getDataDir() + file.getName();
        downloadRangeFile.setSavePath(savePath);
        sendTask(new RecallHandle(this, listener, (byte) 0), 2118, downloadRangeFile);
    }

    @Override
    public String getDataDir() {
        return super.getDataDir();
    }

    @Override
    public void setWifiMode(DevCallback listener) {
        DeviceInfo2 device = DeviceManager.getInstance().getDevice();
        SetWifiMode mode = new SetWifiMode(3, device.getAddress());
        sendTask(new ResultReceiveTask(this, listener), 2202, mode);
    }

    public void uploadFirmware(JFile file, DevCallback listener) {
        // Firmware goes to the upgrade folder holding the file that flashFirmware checks.
        // uploadFile2 targets the share folder for the file's type instead.
        String path = "/data/UsbDisk1/Volume1/" + ".vst/upgrade/";
        String.format("upload [%s]->[%s]", file.getPath(), path);
        UploadRangeFile uploadRangeFile = new UploadRangeFile(path, "a11333590700598", file.getPath(), file.getName(), 0, 1, getDeviceIp());
        sendTask(new RecallHandle(this, listener, (byte) 0), 2120, uploadRangeFile);
    }

    @Override
    public void scanAps(DevCallback listener) {
        GetApList apList = new GetApList(DeviceManager.getInstance().getDevice().getAddress());
        IRecallHandle handle = new RawReceiveTask(this, listener);
        sendTask(handle, 2213, apList);
    }

    public void uploadFile2(JFile file, DevCallback listener) {
        // The target folder follows getShareFolder, so an unknown type uploads to the share root.
        String path = getShareFolder(file.getFileType());
        String.format("upload [%s]->[%s]", file.getPath(), path);
        UploadRangeFile uploadRangeFile = new UploadRangeFile(path, "a11333590700598", file.getPath(), file.getName(), 0, 1, getDeviceIp());
        sendTask(new RecallHandle(this, listener, (byte) 0), 2120, uploadRangeFile);
    }

    /**
     * Sends with the device name looked up at call time, so each command targets whatever device
     * DeviceManager holds now; with no current device, getName() throws NullPointerException
     * before anything is sent.
     */
    private static void sendTask(IRecallHandle recallHandle, int cmd, Object taskPara) {

        String deviceName = DeviceManager.getInstance().getDevice().getName();
        DeviceCommunicateJniLibInstance.getInstance().sendTaskSendcommand(recallHandle, cmd, 1, taskPara, deviceName);
        String msg = String.format("send task %s", taskPara.toString());
    }

    /**
     * Read fresh on each call, so a device change takes effect for the next request.
     */
    static String getDeviceIp() {
        return DeviceManager.getInstance().getDevice().getAddress();
    }
}
