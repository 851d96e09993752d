/*
 * Sorts loaded files into three date sections and shows them as one list adapter. onFilesReceived
 * uses getGroupType to put each file in one of three buckets: the current calendar month, another
 * month of this year, or an earlier year. Within a bucket, files are keyed by day of month, month
 * or year. The first file for a key creates a header adapter and a grid adapter that share that
 * key's list, and the pair is spliced into the matching section adapter. The three section
 * adapters sit in a fixed order inside one outer ConcatAdapter, and every BaseAdapter query is
 * forwarded to it. Section refreshes are posted through AlbumHandler after a 100 ms delay.
 */
package com.jd.battery.album;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jd.battery.R;
import com.jd.battery.adapter.ConcatAdapter;
import com.jd.battery.file.FileSetController;
import com.jd.battery.file.FileSorter;
import com.jd.battery.file.JFile;
import com.jd.battery.file.LoadListener;
import com.jd.battery.utils.ScreenUtil;
import com.jd.battery.view.ColumnGrid;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlbumAdapter extends BaseAdapter implements LoadListener {

    /**
     * Outer adapter that holds dayAdapter, monthAdapter and yearAdapter in that order, so the list
     * shows the current month, then the rest of this year, then older years; every getCount,
     * getItem and getView call delegates here.
     */
    private ConcatAdapter adapter;

    /**
     * Each map links a group key to the list that its header and grid adapters share: day of month
     * for dayGroups, 1-based month for monthGroups, four-digit year for yearGroups.
     */
    private SparseArray<List<JFile>> dayGroups = new SparseArray<List<JFile>>();
    private SparseArray<List<JFile>> monthGroups = new SparseArray<List<JFile>>(12);
    private SparseArray<List<JFile>> yearGroups = new SparseArray<List<JFile>>();

    protected Context context;
    protected FileSetController fileSetController;
    /**
     * One instance is passed to every header and grid adapter that createGroupAdapters builds, so
     * all groups share it.
     */
    protected ColumnGrid placeholderView;

    // 0--day, 1--month, 2--year
    ConcatAdapter dayAdapter;
    ConcatAdapter monthAdapter;
    ConcatAdapter yearAdapter;

    /**
     * Built with the no-argument Handler constructor, so the delayed refresh messages run on the
     * Looper of the thread that constructs this adapter.
     */
    private Handler handler = new AlbumHandler(this);

    public AlbumAdapter(Context context, FileSetController fileSetController) {
        this.context = context;
        this.fileSetController = fileSetController;
        placeholderView = new ColumnGrid(ScreenUtil.dpToPx(69.0F), (int) context.getResources().getDimension(R.dimen.grid_padding));
        dayAdapter = new ConcatAdapter();
        monthAdapter = new ConcatAdapter();
        yearAdapter = new ConcatAdapter();
        adapter = new ConcatAdapter();
        adapter.addAdapter(dayAdapter);
        adapter.addAdapter(monthAdapter);
        adapter.addAdapter(yearAdapter);
        // Any change the outer adapter reports is relayed by AlbumDataObserver to this adapter's
        // own observers.
        adapter.registerDataSetObserver(new AlbumDataObserver(this));
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Returns 0 when time falls in the current month of the current year, 1 for another month of
     * the current year, and 2 for any other year, using the default time zone and the clock at
     * call time. For example, with now in June 2015, a May 2015 file gives 1 and a December 2014
     * file gives 2.
     */
    private static int getGroupType(long time) {
        int groupType = 0;
        int fileDay, fileMonth, fileYear;
        Calendar fileCalendar = Calendar.getInstance();
        fileCalendar.setTime(new Date(time));
        fileDay = fileCalendar.get(Calendar.DAY_OF_MONTH);
        fileMonth = fileCalendar.get(Calendar.MONTH) + 1;
        fileYear = fileCalendar.get(Calendar.YEAR);
        int currentDay, currentMonth, currentYear;
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        currentYear = currentCalendar.get(Calendar.YEAR);
        if (fileYear == currentYear) {
            if (fileMonth == currentMonth) {
                groupType = 0;
                // current month
            } else {
                groupType = 1;
                // current year but not current month
            }
        } else {
            groupType = 2;
            // earlier years
        }
        return groupType;
    }

    /**
     * Creates a new SimpleDateFormat on each call and formats the calendar's instant as
     * year-month-day.
     */
    private static String formatDate(Calendar calendar) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Removes the file from the first group list that contains it and returns true at that point;
     * List.contains and remove use JFile.equals. An emptied list stays in the map, and its header
     * and grid stay in the section adapter.
     */
    private static boolean removeFileFromGroups(SparseArray<List<JFile>> groups, JFile file) {
        int size = groups.size();
        for(int i = 0; i < size; i++) {
            List<JFile> group = groups.valueAt(i);
            if (group != null && !group.isEmpty() && group.contains(file)) {
                group.remove(file);
                return true;
            }
        }
        return false;
    }

    /**
     * Inserts file into the list for groupKey. The list and its two child adapters are created
     * only when the key is new, and only then does the method return true.
     */
    private boolean addFileToGroup(ConcatAdapter parentAdapter,  SparseArray<List<JFile>> groups, JFile file, int groupKey) {
        int index = 0;
        boolean isNew = false;
        List<JFile> group = groups.get(groupKey);
        if (group == null) {
            group = new ArrayList<JFile>();
            groups.append(groupKey, group);
            index = groups.indexOfKey(groupKey);
            // SparseArray keeps its keys in ascending order, so counting from the end puts larger
            // keys first, and each group takes two adapter slots. Example: keys {3, 10} after
            // adding 10 gives indexOfKey 1 and size 2, so index = (2-1-1)*2 = 0 and day 10 goes
            // before day 3.
            index = (groups.size() - 1 - index) * 2;
            parentAdapter.addAdapters(createGroupAdapters(group, file, groupKey), index);
            isNew = true;
        }
        // The list was handed to the new adapters before this insert, so they see the file through
        // the shared reference; FileSorter.byTime sets the order inside the group.
        FileSorter.insertSorted(group, file, FileSorter.byTime);
        return isNew;
    }

    @Override
    public final void onLoadStarted() {}

    @Override
    public final void onLoadComplete(List<JFile> files) {}

    /**
     * Checks each of the three maps in turn and notifies only the section whose lists changed,
     * straight away rather than through the handler.
     */
    @Override
    public final void onFileRemoved(JFile file) {
        if (file == null) {
            return;
        }
        boolean modified;
        modified = removeFileFromGroups(dayGroups, file);
        if (modified && dayAdapter != null) {
            dayAdapter.notifyDataSetChanged();
        }
        modified = removeFileFromGroups(monthGroups, file);
        if (modified && monthAdapter != null) {
            monthAdapter.notifyDataSetChanged();
        }
        modified = removeFileFromGroups(yearGroups, file);
        if (modified && yearAdapter != null) {
            yearAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onLoadFailed() {}

    /**
     * Splits a batch into sections using the file's time in the default time zone. Each section
     * the batch touches gets one delayed refresh after the loop, not one per file.
     */
    @Override
    public final void onFilesReceived(List<JFile> files) {
        boolean dayChanged = false, monthChanged = false, yearChanged = false;
        int size = files.size();
        for (int i = 0; i < size; i++) {
            JFile file = files.get(i);
            Calendar fileCalendar = Calendar.getInstance();
            fileCalendar.setTime(new Date(file.getTime()));
            int day = fileCalendar.get(Calendar.DAY_OF_MONTH);
            int month = fileCalendar.get(Calendar.MONTH) + 1;
            int year = fileCalendar.get(Calendar.YEAR);
            int groupType = getGroupType(file.getTime());
            switch (groupType) {
                case 0: {
                    String oo =  String.format("index:%d, %s, %s added to day group", i , file.getName(), formatDate(fileCalendar));
                    // In the current-month section the key is the day of month, so each day forms
                    // its own group.
                    addFileToGroup(dayAdapter, dayGroups, file, day);
                    dayChanged = true;
                    break;
                }
                case 1: {
                    String oo =  String.format("index:%d, %s, %s added to month group", i , file.getName(), formatDate(fileCalendar));
                    // In the this-year section the key is the 1-based month.
                    addFileToGroup(monthAdapter, monthGroups, file, month);
                    monthChanged = true;
                    break;
                }
                case 2: {
                    String oo =  String.format("index:%d, %s, %s added to year group", i , file.getName(), formatDate(fileCalendar));
                    addFileToGroup(yearAdapter, yearGroups, file, year);
                    yearChanged = true;
                    break;
                }
                // getGroupType returns only 0, 1 or 2, so this branch handles nothing in practice;
                // it files the same way as case 2.
                default: {
                    String oo =  String.format("index:%d, %s, %s added to year group", i , file.getName(), formatDate(fileCalendar));
                    addFileToGroup(yearAdapter, yearGroups, file, year);
                    yearChanged = true;
                    break;
                }
            }
        }
        if (dayChanged) {
            // The what values 0, 1 and 2 match AlbumHandler's cases. The first of these messages
            // to run clears any later pending ones with the same what, so batches that arrive
            // within the delay end in a single notify per section.
            handler.sendEmptyMessageDelayed(0, 100);
        }
        if (monthChanged) {
            handler.sendEmptyMessageDelayed(1, 100);
        }
        if (yearChanged) {
            handler.sendEmptyMessageDelayed(2, 100);
        }
    }

    /**
     * Builds the header and grid pair for a new group. Both are backed by the same group list, and
     * the header titles come from the file's date compared with now.
     */
    protected BaseAdapter[] createGroupAdapters(final List<JFile> group, JFile file, int groupKey) {
        String[] texts = new String[2];
        String mainTitle;
        String subTitle;
        int fileDay, fileMonth, fileYear;
        Calendar fileCalendar = Calendar.getInstance();
        fileCalendar.setTime(new Date(file.getTime()));
        fileDay = fileCalendar.get(Calendar.DAY_OF_MONTH);
        fileMonth = fileCalendar.get(Calendar.MONTH) + 1;
        fileYear = fileCalendar.get(Calendar.YEAR);
        int currentDay, currentMonth, currentYear;
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        currentYear = currentCalendar.get(Calendar.YEAR);
        int groupType = getGroupType(file.getTime());
        switch (groupType) {
            case 0: {
                // Current-month groups: a file from today's day of month gets one fixed title pair
                // and one from the day before gets another. Otherwise the main title is the month
                // number and the subtitle is built around groupKey as the day; for example, the
                // 12th of June seen on the 20th gives main title 6.
                if (fileDay == currentDay) {
                    mainTitle = "今";
                    subTitle = "天";
                    break;
                }
                if (fileDay == currentDay - 1) {
                    mainTitle = "昨";
                    subTitle = "天";
                    break;
                }

                mainTitle = String.valueOf(fileMonth);
                subTitle = "月" + groupKey + "日";
                break;
            }
            case 1: {
                mainTitle = String.valueOf(groupKey);
                subTitle = "月";
                break;
            }
            case 2: {
                // Years up to five back are titled with the year itself. Older years share a fixed
                // main title with an empty subtitle, but each still forms its own group because
                // the key is the year. In 2015, 2010 (space 5) shows 2010, while 2009 (space 6)
                // gets the fixed title.
                int space = currentYear - fileYear;
                if (space <= 5) {
                    mainTitle = String.valueOf(groupKey);
                    subTitle = "年";
                } else {
                    mainTitle = "更早";
                    subTitle = "";
                }
                break;
            }
            default:
                mainTitle = null;
                subTitle = null;
        }
        texts[0] = mainTitle;
        texts[1] = subTitle;
        // The header comes before the grid, which is the two-slot layout that the index arithmetic
        // in addFileToGroup assumes.
        BaseAdapter adapters[] = new BaseAdapter[] {
                new HeaderAlbumAdapter(context, group, fileSetController, placeholderView, texts[0], texts[1]),
                new GridAlbumAdapter(context, group, fileSetController, placeholderView)
        };
        return adapters;
    }

    @Override
    public int getCount() {
        // Positions here count across all three sections, because every query goes to the outer
        // ConcatAdapter.
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return adapter.getView(position, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }
}
