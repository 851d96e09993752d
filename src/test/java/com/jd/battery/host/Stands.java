package com.jd.battery.host;

import com.jd.battery.stub.WebServiceStub;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Starts the stand-ins on a folder: the device's disk in dir/device, the web services' data in dir/web. */
public final class Stands {

    private Stands() {
    }

    public static File start(File dir) throws Exception {
        File device = new File(dir, "device");
        File web = new File(dir, "web");
        for (String sub : new String[] {"Share/Videos", "Share/Pictures", "Share/Music", "Share/Documents", ".vst/upgrade"}) {
            new File(device, sub).mkdirs();
        }
        web.mkdirs();
        for (String name : new String[] {"help.json", "update.properties", "video_test.avi"}) {
            File target = new File(web, name);
            if (!target.exists()) {
                Files.copy(new File("stubs/data", name).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        System.setProperty("wd.device.root", device.getPath());
        int port = WebServiceStub.start(0, web);
        String base = "http://127.0.0.1:" + port + "/";
        System.setProperty("api.url", base);
        System.setProperty("update.url", base + "vboxserver/update.do?d=2");
        System.setProperty("feedback.url", base + "cfb/createMessage.html");
        System.setProperty("videoTestUrl", base + "video/video_test.avi");
        for (String name : new String[] {"cloud-api", "cloudbox", "cloud", "files"}) {
            System.setProperty(name + ".url", base + "cloud/");
        }
        return device;
    }

    public static void stop() {
        WebServiceStub.stop();
    }
}
