/*
 * Wraps a list of ApInfo entries that starts empty and grows through addListApInfo. The getter
 * returns the live list, and setApInfoList swaps in the caller's list object itself.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

import java.util.ArrayList;
import java.util.List;

public class WifiApList {
    private List<ApInfo> mApInfoList;

    public WifiApList() {
        setApInfoList(new ArrayList<ApInfo>());
    }

    public void addListApInfo(ApInfo Info) {
        this.mApInfoList.add(Info);
    }

    public void clearListApInfo() {
        this.mApInfoList.clear();
    }

    public List<ApInfo> getApInfoList() {
        return this.mApInfoList;
    }

    public void setApInfoList(List<ApInfo> mApInfoList) {
        this.mApInfoList = mApInfoList;
    }

}
