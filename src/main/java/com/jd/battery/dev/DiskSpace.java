package com.jd.battery.dev;

/**
 * A disk's total and used bytes, stored as given, with no ordering check. Both default to 0.
 */
public final class DiskSpace {

    private long used;
    private long total;

    public DiskSpace() {

    }

    public long getUsed() {
        return used;
    }

    public long getTotal() {
        return total;
    }

    public void setUsed(long l) {
        used = l;
    }

    public void setTotal(long l) {
        total = l;
    }
}
