/*
 * Base list adapter that holds the context, file loader and controller for its subclasses and
 * exposes the loader's files.
 */
package com.jd.battery.file;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class FileSetAdapter extends BaseAdapter {

    protected Context context;
    protected FileListLoader fileSource;
    protected FileSetController controller;

    protected FileSetAdapter(Context context, FileListLoader fileSource, FileSetController controller) {
        this.context = context;
        this.fileSource = fileSource;
        this.controller = controller;
    }

    public final List<JFile> getFiles() {
        // Returns null, not an empty list, when no loader was given.
        return fileSource != null ? fileSource.getFiles() : null;
    }

}
