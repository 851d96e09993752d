/*
 * Orders directories before files, then by name ignoring case; for example, folder "zip" comes
 * before file "a.txt", and "A.txt" compares equal to "a.txt".
 */
package com.jd.battery.file;

import java.util.Comparator;

final class NameComparator
    implements Comparator
{

    NameComparator()
    {
    }

    public final int compare(Object first, Object second)
    {
        JFile file1 = (JFile)first;
        JFile file2 = (JFile)second;
        if ((file1.isDir()) && (!file2.isDir()))
            return -1;
        if ((!file1.isDir()) && (file2.isDir()))
            return 1;
        else
            return file1.getName().compareToIgnoreCase(file2.getName());
    }
}
