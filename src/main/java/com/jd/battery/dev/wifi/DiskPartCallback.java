package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DiskSpace;
import com.wd.jnibean.receivestruct.receivestoragestruct.DiskInfo;
import com.wd.jnibean.receivestruct.receivestoragestruct.DiskPartInfo;

import java.util.Iterator;
import java.util.List;

/**
 * Receives the partition list for one disk. All disks share one sum and one list.
 */
final class DiskPartCallback implements com.jd.battery.dev.DevCallback {
    final DiskSpace space;
    final DiskInfo disk;
    final List disks;
    final DiskInfoRecall parent;


    DiskPartCallback(final DiskInfoRecall parent, DiskSpace space, List disks, DiskInfo disk) {
        this.parent = parent;
        this.space = space;
        this.disks = disks;
        this.disk = disk;
    }

    /** Reports the sums to the final listener when this disk is the last one in the list. */
    private void reportIfLast() {
        if (this.disks.indexOf(this.disk) == this.disks.size() - 1) {
            this.parent.listener.onSuccess(this.space);
        }
    }

    /**
     * If the last disk fails, the totals gathered so far are reported to the final listener.
     */
    @Override
    public void onFail(int errCode) {
        reportIfLast();
    }

    @Override
    public void onProgress(int progress, int speed) {
    }

    @Override
    public void onException(Exception ex) {
        reportIfLast();
    }

    /**
     * Runs on the main thread through SuccessRunnable. Totals are reported only when this disk is
     * the last one in the list, so the last disk's answer must arrive after the others.
     */
    @Override
    public void onSuccess(Object result) {
        Iterator i = ((List) result).iterator();

        while (true) {
            if (!i.hasNext()) {
                reportIfLast();

                return;
            }

            DiskPartInfo part = (DiskPartInfo) i.next();
            long total = part.getUnFree();
            // A used value of 2 becomes 2097152.
            long bytes = total * 1024 * 1024;

            String partId = part.getPartID();
            String.format("|  part:%s used:%d", partId, bytes);

            this.space.setUsed(bytes + this.space.getUsed());
        }
    }
}
