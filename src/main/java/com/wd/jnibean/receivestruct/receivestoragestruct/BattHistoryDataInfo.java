/*
 * Collects BattHistoryData in the order addList is called.
 */
package com.wd.jnibean.receivestruct.receivestoragestruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 电池历史数据集合，按时间先后排列（最早的在前）
 */
public class BattHistoryDataInfo {
    private List<BattHistoryData> mList = new ArrayList<BattHistoryData>();

    public void addList(BattHistoryData data) {
        mList.add(data);
    }

    public List<BattHistoryData> getList() {
        // Returns the live list, so changes made by callers show up here.
        return mList;
    }
}
