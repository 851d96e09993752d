package com.jd.battery.file;

import java.util.List;

/**
 * Forwards every call to the controller given to setDelegate. Until one is set, mutators do
 * nothing, queries return false, and getSelectedFiles returns null.
 */
public final class DelegatingFileSetController extends FileSetController{

    public DelegatingFileSetController()
    {
        // The base receives nulls; every overridden call goes to the delegate instead.
        super(null, null);
        delegate = null;
    }

    public final void setSelectMode(boolean flag)
    {
        if (delegate != null)
            delegate.setSelectMode(flag);
    }

    public final boolean isAllSelected()
    {
        return delegate != null ? delegate.isAllSelected() : false;
    }

    public final boolean isSelectMode()
    {
        return delegate != null ? delegate.isSelectMode() : false;
    }

    public final void selectAll()
    {
        if (delegate != null)
            delegate.selectAll();
    }

    private FileSetController delegate;

    /**
     * Can be swapped at any time. Passing null restores the no-delegate defaults.
     */
    public final void setDelegate(FileSetController filesetcontroller)
    {
        delegate = filesetcontroller;
    }

    public final void clearSelection()
    {
        if (delegate != null)
            delegate.clearSelection();
    }

    public final void select(JFile jfile)
    {
        if (delegate != null)
            delegate.select(jfile);
    }

    public final void unselect(JFile jfile)
    {
        if (delegate != null)
            delegate.unselect(jfile);
    }

    public final boolean isEmpty()
    {
        // Without a delegate this reports not empty, unlike the other queries' plain false for
        // absence.
        return delegate != null ? delegate.isEmpty() : false;
    }

    public final boolean hasSelection()
    {
        return delegate != null ? delegate.hasSelection() : false;
    }

    public final boolean isSelected(JFile jfile)
    {
        return delegate != null ? delegate.isSelected(jfile) : false;
    }

    public final List<JFile> getSelectedFiles()
    {
        return delegate != null ? delegate.getSelectedFiles() : null;
    }
}
