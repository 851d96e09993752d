/*
 * Forwards selection state and commands to a controller supplied later through setDelegate, so
 * callers can hold one controller object before the real one exists. With no delegate, commands do
 * nothing, boolean queries return false and getSelectedFiles returns null.
 */
package com.jd.battery.file;

import java.util.List;

public final class DelegatingFileSetController extends FileSetController{

    public DelegatingFileSetController()
    {
        // The base class is built with null arguments; only the methods overridden here reach the
        // delegate.
        super(null, null);
        delegate = null;
    }

    public final void setSelectionMode(boolean flag)
    {
        if (delegate != null)
            delegate.setSelectionMode(flag);
    }

    public final boolean isAllSelected()
    {
        return delegate != null ? delegate.isAllSelected() : false;
    }

    public final boolean isSelectionMode()
    {
        return delegate != null ? delegate.isSelectionMode() : false;
    }

    public final void selectAll()
    {
        if (delegate != null)
            delegate.selectAll();
    }

    private FileSetController delegate;

    /**
     * Can be called again to switch targets, or with null to go back to the no-delegate answers.
     */
    public final void setDelegate(FileSetController filesetcontroller)
    {
        delegate = filesetcontroller;
    }

    public final void selectNone()
    {
        if (delegate != null)
            delegate.selectNone();
    }

    public final void markSelected(JFile jfile)
    {
        if (delegate != null)
            delegate.markSelected(jfile);
    }

    public final void unmarkSelected(JFile jfile)
    {
        if (delegate != null)
            delegate.unmarkSelected(jfile);
    }

    public final boolean hasFiles()
    {
        return delegate != null ? delegate.hasFiles() : false;
    }

    public final boolean isNoneSelected()
    {
        // Without a delegate, both this method and isAllSelected return false, so one state cannot
        // be inferred from the other.
        return delegate != null ? delegate.isNoneSelected() : false;
    }

    public final boolean isFileSelected(JFile jfile)
    {
        return delegate != null ? delegate.isFileSelected(jfile) : false;
    }

    public final List<JFile> getSelectedFiles()
    {
        return delegate != null ? delegate.getSelectedFiles() : null;
    }
}
