// Stand-in for the power bank's native communication library: the device itself. Its disk is a
// local folder (system property wd.device.root; device paths under /data/UsbDisk1/Volume1 map into
// it), its readings and state live in <root>/device.properties (read again on every request), and it
// serves its files over HTTP (wd.device.ip, wd.device.http.port) for thumbnails.
package com.wd.jni;

import com.sun.net.httpserver.HttpServer;
import com.wd.jnibean.recallhandle.RecallProgressInfo;
import com.wd.jnibean.receivestruct.receivedlnastruct.*;
import com.wd.jnibean.receivestruct.receivestoragestruct.*;
import com.wd.jnibean.receivestruct.receivesystemstruct.*;
import com.wd.jnibean.receivestruct.receivesystemstruct.TimeInfo;
import com.wd.jnibean.receivestruct.receivewebdavstruct.*;
import com.wd.jnibean.receivestruct.receivewifinetstruct.*;
import com.wd.jnibean.sendstruct.senddlnastruct.DlnaGetFileList;
import com.wd.jnibean.sendstruct.sendstoragestruct.AcceptPartInfo;
import com.wd.jnibean.sendstruct.sendsystemstruct.*;
import com.wd.jnibean.sendstruct.sendwebdavstruct.*;
import com.wd.jnibean.sendstruct.sendwifinetstruct.*;
import com.wd.jnibean.sendstruct.standardstruct.*;
import com.wd.jnibean.taskreceive.RecErrorInfo;
import com.wd.jnibean.tasksend.TaskSend;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Pattern;

final class StandInDevice {

    static final String VOL = "/data/UsbDisk1/Volume1";
    static final long MB = 1024 * 1024;
    static final ThreadFactory DAEMON = new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "wd-device");
            t.setDaemon(true);
            return t;
        }
    };
    static final String DEFAULTS = "# Stand-in power bank. Edit any value: it is read again on every request.\n"
            + "# identity (search result, device info 144); ip = the address the search reports and the file server binds\n"
            + "id=PB-S1-000001\nname=S1\nversion=2.000.068\nfactory=POWERBANK\nmac=00:0C:43:76:88:01\nip=127.0.0.1\n"
            + "# password of user admin (empty = none)\nuser.password=\n"
            + "# readings (2917): percent 0-100, charging 0/1, mV, mA; capacity 0 = 5000 mAh, else 10000 mAh\n"
            + "battery.percent=80\nbattery.charging=0\nbattery.voltage=3900\nbattery.current=0\nbattery.capacity=1\n"
            + "# USB output: state 0 = nothing plugged in, 1 = a phone on it; mA, mV; charge.mode quick or slow\n"
            + "usb.state=1\nusb.current=1000\nusb.voltage=5000\ncharge.mode=quick\n"
            + "# own hotspot\nwifi.ssid=PowerBank-S1\nwifi.password=12345678\n"
            + "# networks it sees: ssid:security (0 open, 1 WEP, 2 WPA, 3 WPA2, 4 mixed), comma separated; ap.current = uplink\n"
            + "aps=HomeWiFi:3,Office:3,Cafe:0\nap.current=HomeWiFi\n"
            + "# firmware update path (197; empty = no update); disk size in MB (empty = size of the folder's file system, 0 = no disk)\n"
            + "update.path=\ndisk.capacity.mb=\n";
    static final String AUDIO = " mp3 wma wav mod ra cd md aac vqf flac ape mid ogg m4a aiff au amr ";
    static final String VIDEO = " wmv asx asf rm rmvb mpeg mpg mpe 3gp mov mp4 m4v avi mkv flv vob ts ";
    static final String IMAGE = " jpg jpeg bmp png gif webp ";
    static final String DOCS = " pdf doc docx xls xlsx ppt pptx txt ";

    private static final Object LOCK = new Object();
    private static final List<BattHistoryData> history = new ArrayList<BattHistoryData>();
    private static final Map<TaskSend, Integer> running = new ConcurrentHashMap<TaskSend, Integer>();
    private static final Set<TaskSend> cancelled = Collections.newSetFromMap(new ConcurrentHashMap<TaskSend, Boolean>());
    private static volatile long clockOffset;
    private static boolean started;

    static final class Err extends Exception {
        final long code;

        Err(long code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static File root() {
        return new File(System.getProperty("wd.device.root", new File(System.getProperty("java.io.tmpdir"), "wd-device").getPath()));
    }

    static String ip() {
        String ip = System.getProperty("wd.device.ip");
        return ip != null ? ip : str(settings(), "ip");
    }

    /** Starts the file server and the once-a-minute reading recorder, once. */
    static synchronized void start() {
        if (started) return;
        started = true;
        settings();
        DAEMON.newThread(new Runnable() {
            public void run() {
                serveFiles();
                long ms = Long.getLong("wd.device.history.ms", 60000L);
                while (true) {
                    try {
                        Thread.sleep(ms);
                    } catch (InterruptedException e) {
                        return;
                    }
                    synchronized (history) {
                        history.add(reading());
                        if (history.size() > 1440) history.remove(0);
                    }
                }
            }
        }).start();
    }

    static Properties settings() {
        synchronized (LOCK) {
            Properties p = new Properties();
            try {
                p.load(new StringReader(DEFAULTS));
                p = new Properties(p);
                File f = new File(root(), "device.properties");
                if (!f.exists()) {
                    for (String d : new String[]{"Share/Videos", "Share/Pictures", "Share/Music", "Share/Documents", ".vst/upgrade"}) {
                        new File(root(), d).mkdirs();
                    }
                    Files.write(f.toPath(), DEFAULTS.getBytes("UTF-8"));
                }
                try (Reader r = new InputStreamReader(new FileInputStream(f), "UTF-8")) {
                    p.load(r);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return p;
        }
    }

    /** Writes one setting back into the file, keeping its other lines. */
    static void put(String key, String value) throws IOException {
        synchronized (LOCK) {
            settings();
            File f = new File(root(), "device.properties");
            List<String> lines = new ArrayList<String>(Arrays.asList(new String(Files.readAllBytes(f.toPath()), "UTF-8").split("\r?\n")));
            String line = key + "=" + value.replace("\\", "\\\\");
            Pattern k = Pattern.compile("\\s*" + Pattern.quote(key) + "\\s*[=:].*");
            int i = 0;
            while (i < lines.size() && !k.matcher(lines.get(i)).matches()) i++;
            if (i < lines.size()) {
                lines.set(i, line);
            } else {
                lines.add(line);
            }
            StringBuilder sb = new StringBuilder();
            for (String l : lines) {
                sb.append(l).append('\n');
            }
            Files.write(f.toPath(), sb.toString().getBytes("UTF-8"));
        }
    }

    static String str(Properties p, String key) {
        return p.getProperty(key, "").trim();
    }

    static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int num(Properties p, String key) {
        return (int) num(str(p, key));
    }

    static RecErrorInfo err(long code, String msg) {
        RecErrorInfo e = new RecErrorInfo();
        e.setErrCode(code);
        e.setErrString(msg);
        return e;
    }

    static BattHistoryData reading() {
        Properties p = settings();
        BattHistoryData d = new BattHistoryData();
        d.setBatteryQuantity(num(p, "battery.percent"));
        d.setBatteryVolt(num(p, "battery.voltage"));
        d.setBatteryElec(num(p, "battery.current"));
        d.setChargeOrDischarge(num(p, "battery.charging"));
        d.setUsbElec(num(p, "usb.current"));
        d.setUsbdeviceExist(num(p, "usb.state"));
        d.setUsbdeviceCharge(num(p, "usb.state"));
        d.setUsbdeviceQuickSlow("quick".equalsIgnoreCase(str(p, "charge.mode")) ? 1 : 0);
        return d;
    }

    static WifiApList aps(Properties s) {
        WifiApList l = new WifiApList();
        for (String e : str(s, "aps").split(",")) {
            int i = e.lastIndexOf(':');
            if (e.trim().isEmpty()) continue;
            WifiInfo w = new WifiInfo();
            w.setSSID((i < 0 ? e : e.substring(0, i)).trim());
            w.setSecurity(i < 0 ? 0 : (int) num(e.substring(i + 1)));
            ApInfo a = new ApInfo();
            a.setWifiInfo(w);
            a.setDefault(w.getSSID().equals(str(s, "ap.current")) ? 1 : 0);
            a.setDbm("-50");
            a.setDhcpStatus(1);
            l.addListApInfo(a);
        }
        return l;
    }

    static Object handle(DeviceCommunicateInter dev, TaskSend t) throws Exception {
        Object p = t.getTaskSendInfo().getTaskPara();
        Properties s = settings();
        switch (t.getTaskSendInfo().getTaskTypeID()) {
            case 133: {
                TimeInfo ti = ((SetTimeInfo) p).getTimeInfo();
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone(URLDecoder.decode(ti.getZone(), "UTF-8")));
                c.set(ti.getYear(), ti.getMon() - 1, ti.getDay(), ti.getHour(), ti.getMin(), ti.getSec());
                clockOffset = c.getTimeInMillis() - System.currentTimeMillis();
                return null;
            }
            case 144: {
                DevInfo d = new DevInfo();
                d.setName(str(s, "name"));
                d.setVersion(str(s, "version"));
                d.setVendor(str(s, "factory"));
                d.setSN(str(s, "id"));
                d.setMac0(str(s, "mac"));
                return d;
            }
            case 196:
                if (!file(((SetCkcrcUpfirm) p).getFirmFileName()).isFile()) throw new Err(404, "firmware file not found");
                return null;
            case 197: {
                UpdatePartinfo u = new UpdatePartinfo();
                u.mPath = str(s, "update.path");
                return u;
            }
            case 605: {
                DiskPartInfoList l = new DiskPartInfoList();
                DiskPartInfo d = new DiskPartInfo();
                long cap = capacityMb(s), used = (size(root()) + MB - 1) / MB;
                l.setDevName(((AcceptPartInfo) p).getDiskName());
                d.setPartID(l.getDevName() + "1");
                d.setPath(l.getDevName() + "1");
                d.setTotal(cap);
                d.setUnFree(used);
                d.setFree(cap - used);
                d.setUsed(true);
                l.addListPartInfo(d);
                return l;
            }
            case 606: {
                DiskInfoList l = new DiskInfoList();
                DiskInfo d = new DiskInfo();
                long cap = capacityMb(s);
                d.setDiskName("sda");
                d.setCapacity(String.valueOf(cap));
                d.setMount(1);
                d.setUsed(1);
                if (cap > 0) {
                    l.addListDiskInfo(d);
                }
                return l;
            }
            case 2101:
                return list(p);
            case 2114: {
                File f = file(((DeleteFile) p).getSendWebDavParam().getOpt());
                if (!f.exists()) throw new Err(404, "file not found");
                delete(f);
                return null;
            }
            case 2118: {
                DownloadRangeFile d = (DownloadRangeFile) p;
                File src = file(d.getSendWebDavParam().getOpt());
                if (!src.isFile()) throw new Err(20000012, "file not found");
                copy(dev, t, src, new File(d.getSavePath()));
                return d.getSavePath();
            }
            case 2120: {
                UploadRangeFile u = (UploadRangeFile) p;
                String o = u.getSendWebDavParam().getOpt();
                File dst = new File(file(o.substring(o.indexOf("uploadpath=") + 11, o.indexOf("&file="))), u.getSaveName());
                File src = new File(u.getFilePath());
                if (!src.isFile()) throw new Err(20000007, "file not found");
                copy(dev, t, src, dst);
                dst.setLastModified(System.currentTimeMillis() + clockOffset);
                return null;
            }
            case 2202:
            case 2231:
                return null;
            case 2203: {
                WifiInfo w = new WifiInfo();
                String pwd = str(s, "wifi.password");
                w.setValue(str(s, "wifi.ssid"), pwd, pwd.isEmpty() ? 0 : 3, 4, 0, pwd.isEmpty() ? 0 : 1, str(s, "mac"));
                return w;
            }
            case 2204: {
                WifiInfo w = ((SetWifiInfo) p).getWifiInfo();
                put("wifi.ssid", w.getSSID());
                put("wifi.password", w.getPasswd());
                return null;
            }
            case 2213:
                return aps(s);
            case 2214: {
                String ssid = ((SetCurAp) p).getApInfo().getWifiInfo().getSSID();
                for (ApInfo a : aps(s).getApInfoList()) {
                    if (a.getWifiInfo().getSSID().equals(ssid)) {
                        put("ap.current", ssid);
                        return aps(settings());
                    }
                }
                throw new Err(404, "network not found");
            }
            case 2302:
                return dlna((DlnaGetFileList) p);
            case 2912:
                put("charge.mode", ((SetQuickSlowCharage) p).getCharge() == 1 ? "quick" : "slow");
                return null;
            case 2914: {
                BattHistoryDataInfo h = new BattHistoryDataInfo();
                synchronized (history) {
                    for (BattHistoryData d : history) {
                        h.addList(d);
                    }
                }
                h.addList(reading());
                return h;
            }
            case 2917: {
                DataGatherInfo g = new DataGatherInfo();
                g.setBatt_quan(num(s, "battery.percent"));
                g.setBattery_stat(num(s, "battery.charging"));
                g.setVoltage(num(s, "battery.voltage"));
                g.setElectricityt(num(s, "battery.current"));
                g.setBattery_capacity(num(s, "battery.capacity"));
                g.setBattery_full(num(s, "battery.percent") >= 100 ? 1 : 0);
                g.setUsb_stat(num(s, "usb.state"));
                g.setUsb_elec(num(s, "usb.current"));
                g.setUsb_volt(num(s, "usb.voltage"));
                g.setQuick_slow("quick".equalsIgnoreCase(str(s, "charge.mode")) ? 1 : 0);
                return g;
            }
            default:
                throw new Err(405, "unsupported command");
        }
    }

    /** Marks the running transfers of the given type (2118 download, 2120 upload) as cancelled. */
    static void cancel(TaskSend which) {
        int type = which.getTaskSendInfo().getTaskTypeID();
        for (Map.Entry<TaskSend, Integer> e : running.entrySet()) {
            if (e.getValue() == type) cancelled.add(e.getKey());
        }
    }

    /** Maps a device path (or "http://host:port" + path) into the folder. */
    static File file(String path) {
        if (path.startsWith("http://")) path = path.substring(Math.max(path.indexOf('/', 7), 7));
        path = path.replaceAll("/+", "/");
        if (path.startsWith(VOL)) path = path.substring(VOL.length());
        return new File(root(), path);
    }

    static String path(File f) {
        return VOL + f.getAbsolutePath().substring(root().getAbsolutePath().length());
    }

    static String ext(File f) {
        String n = f.getName();
        return n.lastIndexOf('.') < 0 ? "" : n.substring(n.lastIndexOf('.') + 1).toLowerCase(Locale.US);
    }

    /** 1 audio, 2 video, 3 picture, 4 document, 0 other (the DLNA object ids). */
    static int kind(File f) {
        String e = " " + ext(f) + " ";
        return AUDIO.contains(e) ? 1 : VIDEO.contains(e) ? 2 : IMAGE.contains(e) ? 3 : DOCS.contains(e) ? 4 : 0;
    }

    static String mime(File f) {
        String m = URLConnection.guessContentTypeFromName(f.getName());
        return m != null ? m : "application/octet-stream";
    }

    static long size(File f) {
        long n = f.length();
        File[] kids = f.isDirectory() ? f.listFiles() : null;
        if (kids != null) {
            n = 0;
            for (File k : kids) {
                n += size(k);
            }
        }
        return n;
    }

    static long capacityMb(Properties s) {
        String c = str(s, "disk.capacity.mb");
        return c.isEmpty() ? root().getTotalSpace() / MB : num(c);
    }

    static void delete(File f) throws Err {
        File[] kids = f.isDirectory() ? f.listFiles() : null;
        if (kids != null) {
            for (File k : kids) {
                delete(k);
            }
        }
        if (!f.delete()) throw new Err(20000014, "delete failed");
    }

    static Object list(Object p) throws Exception {
        boolean page = p instanceof PropFindPageFile;
        SendStandardWebdavParam w = page ? ((PropFindPageFile) p).getSendWebDavParam() : ((PropFindFile) p).getSendWebDavParam();
        int depth = page ? ((PropFindPageFile) p).getDepth() : ((PropFindFile) p).getDepth();
        String opt = w.getOpt();
        int q = opt.indexOf('?');
        Map<String, String> a = new HashMap<String, String>();
        if (q >= 0) {
            for (String kv : opt.substring(q + 1).split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) a.put(kv.substring(0, e), kv.substring(e + 1));
            }
            opt = opt.substring(0, q);
        }
        File f = file(opt);
        if (!f.exists()) throw new Err(404, "file not found");
        ReceiveWebdavProfindFileList l = new ReceiveWebdavProfindFileList();
        l.setmFilePath(opt);
        String prefix = "http://" + w.getIP() + ":80";
        if (depth == 0) {
            add(l, f, prefix);
            return l;
        }
        List<File> all = new ArrayList<File>();
        File[] kids = f.listFiles();
        for (File k : kids != null ? kids : new File[0]) {
            if (!k.getName().startsWith(".")) all.add(k);
        }
        final String sort = a.containsKey("sort") ? a.get("sort") : "name";
        final boolean down = "down".equals(a.get("order"));
        Collections.sort(all, (x, y) -> {
            if (x.isDirectory() != y.isDirectory()) return x.isDirectory() ? -1 : 1;
            int c = "time".equals(sort) ? Long.compare(x.lastModified(), y.lastModified())
                    : "size".equals(sort) ? Long.compare(x.length(), y.length())
                    : "suffix".equals(sort) ? ext(x).compareTo(ext(y))
                    : x.getName().compareToIgnoreCase(y.getName());
            return down ? -c : c;
        });
        int n = (int) num(String.valueOf(a.get("count")));
        int from = (int) Math.min(Math.max(num(String.valueOf(a.get("start"))) - 1, 0), all.size());
        int to = n > 0 ? Math.min(from + n, all.size()) : all.size();
        for (File k : all.subList(from, to)) {
            add(l, k, prefix);
        }
        l.setmTotalCount(all.size());
        l.setmStartpos(from + 1);
        l.setmRequestCount(n);
        l.setNoMoreData(to >= all.size());
        l.setmSortMode(sort);
        l.setmOrderMode(down ? "down" : "up");
        return l;
    }

    /** Times are the device's wall clock (GMT+8) written with a "GMT" label; the app reads them as +0800. */
    static void add(ReceiveWebdavProfindFileList l, File f, String prefix) throws IOException {
        SimpleDateFormat fmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        fmt.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        ReceiveWebdavProfindFileInfo i = new ReceiveWebdavProfindFileInfo();
        i.setFileName(URLEncoder.encode(f.getName(), "UTF-8"));
        i.setFilePath(prefix + path(f));
        i.setFileType(f.isDirectory() ? "httpd/unix-directory" : mime(f));
        i.setFileSize(f.isDirectory() ? "0" : String.valueOf(f.length()));
        i.setFileTime(fmt.format(new Date(f.lastModified())));
        if (f.isDirectory()) {
            l.addListFolderInfo(i);
        } else {
            l.addListAppInfo(i);
        }
    }

    static void walk(File dir, int id, List<File> out) {
        File[] kids = dir.listFiles();
        for (File k : kids != null ? kids : new File[0]) {
            if (k.getName().startsWith(".")) continue;
            if (k.isDirectory()) {
                walk(k, id, out);
            } else if (id == 0 || kind(k) == id) {
                out.add(k);
            }
        }
    }

    static DlnaFileList dlna(DlnaGetFileList g) throws IOException {
        List<File> all = new ArrayList<File>();
        walk(new File(root(), "Share"), g.getObjectID(), all);
        SendDlnaStandardParam sp = g.getSendDlnaStandardParam();
        String sc = sp.getSortCriteria() != null ? sp.getSortCriteria() : "";
        final boolean down = sc.startsWith("-"), byDate = sc.contains("date");
        Collections.sort(all, (x, y) -> {
            int c = byDate ? Long.compare(x.lastModified(), y.lastModified()) : x.getName().compareToIgnoreCase(y.getName());
            return down ? -c : c;
        });
        int from = (int) Math.min(Math.max(sp.getStartingIndex(), 0), all.size());
        int to = sp.getRequestedCount() < 0 ? all.size() : (int) Math.min(from + sp.getRequestedCount(), all.size());
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DlnaFileList l = new DlnaFileList();
        for (int i = from; i < to; i++) {
            File f = all.get(i);
            DlnaFileInfo d = new DlnaFileInfo();
            d.setFileInfoValue(String.valueOf(i), URLEncoder.encode(f.getName(), "UTF-8"), path(f),
                    String.valueOf(f.length()), String.valueOf(kind(f)), fmt.format(new Date(f.lastModified())));
            d.setIsHaveThumb(kind(f) == 3);
            l.addListAppInfo(d);
        }
        l.setAllCount(all.size());
        l.setReadCount(to - from);
        return l;
    }

    /** Copies with progress replies (percent, bytes/s); wd.device.rate (bytes/s, 0 = no limit) slows it down. */
    static void copy(DeviceCommunicateInter dev, TaskSend t, File src, File dst) throws Exception {
        long len = src.length(), done = 0, t0 = System.currentTimeMillis(), rate = Long.getLong("wd.device.rate", 0L);
        int last = -1;
        byte[] buf = new byte[rate > 0 ? (int) Math.max(1024, Math.min(65536, rate / 10)) : 65536];
        File parent = dst.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        running.put(t, t.getTaskSendInfo().getTaskTypeID());
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            for (int n; (n = in.read(buf)) > 0; ) {
                if (cancelled.remove(t)) {
                    out.close();
                    dst.delete();
                    throw new Err(20000015, "cancelled");
                }
                out.write(buf, 0, n);
                done += n;
                long ms = System.currentTimeMillis() - t0;
                if (rate > 0 && done * 1000 / rate > ms) {
                    Thread.sleep(done * 1000 / rate - ms);
                    ms = System.currentTimeMillis() - t0;
                }
                int pc = (int) (done * 100 / len);
                if (pc != last) dev.reply(t, 2, progress(last = pc, (int) (done * 1000 / Math.max(ms, 1))));
            }
        } finally {
            running.remove(t);
            cancelled.remove(t);
        }
        if (last != 100) dev.reply(t, 2, progress(100, 0));
    }

    static RecallProgressInfo progress(int percent, int speed) {
        RecallProgressInfo r = new RecallProgressInfo();
        r.setPorgress(percent);
        r.setSpeed(speed);
        return r;
    }

    /** Answers GET of the device's files on its address (wd.device.http.port, default 80); a failed bind is ignored. */
    static void serveFiles() {
        try {
            HttpServer h = HttpServer.create(new InetSocketAddress(ip(), Integer.getInteger("wd.device.http.port", 80)), 0);
            h.createContext("/", x -> {
                File f = file(x.getRequestURI().getPath());
                if ("GET".equals(x.getRequestMethod()) && f.isFile()) {
                    x.getResponseHeaders().set("Content-Type", mime(f));
                    x.sendResponseHeaders(200, f.length() == 0 ? -1 : f.length());
                    Files.copy(f.toPath(), x.getResponseBody());
                } else {
                    x.sendResponseHeaders(404, -1);
                }
                x.close();
            });
            h.setExecutor(Executors.newCachedThreadPool(DAEMON));
            h.start();
        } catch (Exception e) {
            System.err.println("device stand-in: no file server: " + e);
        }
    }
}
