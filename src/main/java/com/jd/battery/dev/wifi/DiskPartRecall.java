/*
 * Turns a partition-query reply into a List of partition entries; WdDevice.acceptPartInfo sends
 * one query per disk with this handler.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;
import com.wd.jnibean.receivestruct.receivestoragestruct.DiskPartInfoList;
import com.wd.jnibean.taskreceive.TaskReceive;

import java.util.ArrayList;
import java.util.List;

final class DiskPartRecall extends RecallHandle {
    final WdDevice device2;

    DiskPartRecall(WdDevice device, DevCallback listener) {
        super(device, listener, (byte) 0);
        this.device2 = device;
    }

    @Override
    public Object extractData(TaskReceive receive) {
        // A reply with no data, or with data but no list, becomes an empty list.
        List receiveObject = receive.getReceiveData() != null ? ((DiskPartInfoList) receive.getReceiveData()).getListDiskPartInfo() : null;
        if(receiveObject == null) {
            receiveObject = new ArrayList();
        } else {
            // List.remove(Object) drops only the first null entry, if there is one.
            receiveObject.remove(null);
        }

        return receiveObject;
    }
}
