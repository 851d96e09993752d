/*
 * Orders directories before files, then files with a larger getTime first; for example, times 200
 * and 100 put 200 first, and equal times compare as 0.
 */
package com.jd.battery.file;

import java.util.Comparator;

final class TimeComparator
    implements Comparator
{

    TimeComparator()
    {
    }

    public final int compare(Object first, Object second){
        JFile file1 = (JFile)first;
        JFile file2 = (JFile)second;
        if ((file1.isDir()) && (!file2.isDir()))
            return -1;
        if ((!file1.isDir()) && (file2.isDir()))
            return 1;
        if (file2.getTime() > file1.getTime())
            return 1;
        return file2.getTime() < file1.getTime() ? -1 : 0;
    }
}
