/*
 * Inserts files into a list already sorted by the given comparator so it stays sorted, and holds
 * the shared time and name comparators that loaders use.
 */
package com.jd.battery.file;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class FileSorter
{

    public static void insertSorted(List<JFile> list, JFile file, Comparator<JFile> comparator)
    {
        if (list == null || file == null)
            return;
        if (list.isEmpty())
        {
            list.add(file);
            return;
        } else
        {
            // binarySearch returns the index of a match, or -(insertion point) - 1; for example,
            // -3 means insert at 2. If an equal element exists, the new file is placed at its
            // index.
            int i = Collections.binarySearch(list, file, comparator);
            int j;
            if (i < 0)
                j = -i - 1;
            else
                j = i;
            list.add(j, file);
            return;
        }
    }

    /**
     * Applies the same placement to each source element in order, so the target must already be
     * sorted; each insert shifts the later elements.
     */
    public static void insertAllSorted(List<JFile> target, List<JFile> source, Comparator<JFile> comparator)
    {
        if (target == null || source == null || source.isEmpty())
            return;
        int i = source.size();
        for (int j = 0; j < i; j++)
        {
            JFile file = (JFile)source.get(j);
            if (target.isEmpty())
            {
                target.add(file);
            } else
            {
                int k = Collections.binarySearch(target, file, comparator);
                int l;
                if (k < 0)
                    l = -k - 1;
                else
                    l = k;
                target.add(l, file);
            }
        }

    }

    public static final Comparator<JFile> byTime = new TimeComparator();
    public static final Comparator<JFile> byName = new NameComparator();

}
