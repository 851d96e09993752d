/*
 * Wraps a list of ChannelRegionInfo entries that starts empty and grows through
 * addChannelRegionInfos. The getter returns the live list, so edits made through it change this
 * object.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

import java.util.ArrayList;
import java.util.List;

public class ChannelRegionList {
    private List<ChannelRegionInfo> mChannelRegionInfos;

    public ChannelRegionList() {
        setChannelRegionInfos(new ArrayList<ChannelRegionInfo>());
    }

    public void addChannelRegionInfos(ChannelRegionInfo Info) {
        this.mChannelRegionInfos.add(Info);
    }

    public void clearChannelRegionInfos() {
        this.mChannelRegionInfos.clear();
    }

    public List<ChannelRegionInfo> getChannelRegionInfos() {
        return this.mChannelRegionInfos;
    }

    /**
     * A null argument makes later add and clear calls throw NullPointerException.
     */
    public void setChannelRegionInfos(List<ChannelRegionInfo> mChannelRegionInfos) {
        this.mChannelRegionInfos = mChannelRegionInfos;
    }

}
