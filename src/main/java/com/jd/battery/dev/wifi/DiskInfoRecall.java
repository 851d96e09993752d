package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DiskSpace;
import com.wd.jnibean.receivestruct.receivestoragestruct.DiskInfo;
import com.wd.jnibean.receivestruct.receivestoragestruct.DiskInfoList;
import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sums disk capacity into the total, then asks each disk for its partitions. DiskPartCallback
 * adds the used space and reports the sums.
 */
final class DiskInfoRecall extends RecallHandle {

    final WdDevice ctx;
    final DevCallback listener;

    DiskInfoRecall(WdDevice owner, DevCallback callback, DevCallback resultListener) {
        super(owner, callback, (byte) 0);
        this.ctx = owner;
        this.listener = resultListener;
    }

    @Override
    public Object extractData(TaskReceive receive) {
        // List.remove(Object) drops only the first null entry.
        List disks = ((DiskInfoList) receive.getReceiveData()).getmListDiskInfo();
        if (disks == null) {
            disks = new ArrayList();
        } else {
            disks.remove(null);
        }

        return disks;
    }

    /**
     * Replaces the base success path, so onLoginRestored is not called. Only an empty disk list
     * posts to the main thread: its zero sums go to the callback, which WdDevice sets to the same
     * listener.
     */
    @Override
    public void recallHandleSuccess(TaskSend taskSend, TaskReceive taskReceive) {
        DiskSpace space = new DiskSpace();
        List disks = (List) this.extractData(taskReceive);
        Iterator diskIterator = disks.iterator();
        if (disks.isEmpty()) {
            this.handler.post(new SuccessRunnable(this, space));
        }

        while (true) {
            if (!diskIterator.hasNext()) {
                return;
            }

            DiskInfo diskInfo = (DiskInfo) diskIterator.next();
            // Capacity must be a decimal string, or parseLong throws. "500" becomes 524288000
            // after scaling.
            long total = Long.parseLong(diskInfo.getCapacity());
            long totalBytes = total * 1024 * 1024;
            space.setTotal(space.getTotal() + totalBytes);

            String diskName = diskInfo.getDiskName();
            String.format("+disk:%s capacity:%d", diskName, totalBytes);
            //查询每个磁盘的分区
            WdDevice.acceptPartInfo(this.ctx, diskName, new DiskPartCallback(this, space, disks, diskInfo));
        }
    }
}
