package com.jd.battery.dev;

/**
 * Stores start and end as given, with no ordering check. Both default to 0.
 */
public final class TimeSpan {

    private long end;
    private long start;

    public TimeSpan() {

    }

    public long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }

    public void setEnd(long l) {
        end = l;
    }

    public void setStart(long l) {
        start = l;
    }
}
