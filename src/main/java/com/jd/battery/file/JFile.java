/*
 * Abstract file model for the list and transfer code. Subclasses supply the name, path, size,
 * time, URI, deletion and thumbnail; category checks go to the FileTypes singleton and task
 * creation to DevManager. Two files are equal when their URIs are equal, which FileTransDialog's
 * indexOf relies on.
 */
package com.jd.battery.file;

import android.annotation.TargetApi;
import android.widget.ImageView;

import com.jd.battery.R;
import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevManager;
import com.jd.battery.dev.DevTask;
import com.jd.battery.utils.DateFormatter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.Date;

public abstract class JFile implements Serializable {
    public abstract boolean del(DevCallback callback);

    /**
     * Directories, audio and other files get a fixed background after any pending load into the
     * view is cancelled, so an earlier image cannot overwrite it in a reused view. Images and
     * videos go to the subclass thumbnail.
     */
    @TargetApi(16)
    public void displayIcon(ImageView iv) {
        if (this.isDir()) {
            ImageLoader.getInstance().cancelDisplayTask(iv);
            iv.setImageDrawable(null);
            iv.setBackgroundResource(R.drawable.file_icon_folder);
        } else if (this.isImage() || this.isVideo()) {
            displayThumbnail(iv);
        } else if (this.isAudio()) {
            ImageLoader.getInstance().cancelDisplayTask(iv);
            iv.setImageDrawable(null);
            iv.setBackgroundResource(R.drawable.file_icon_music);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(iv);
            iv.setImageDrawable(null);
            iv.setBackgroundResource(R.drawable.file_icon_other);
        }
    }

    public abstract void displayThumbnail(ImageView iv);

    public DevTask download() {
        return DevManager.getInstance().createTask(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == null || obj == null) {
            return this == obj;
        } else {
            boolean result = false;
            if (obj instanceof JFile) {
                result = ((JFile) obj).getUri().equals(this.getUri());
            }
            return result;
        }
    }

    public abstract boolean exists();

    /**
     * The first matching check wins, in the order image, video, audio, document. A file that
     * matches none gives 0.
     */
    public int getFileType() {
        if (isImage()) {
            return 2;
        } else if (isVideo()) {
            return 1;
        } else if (isAudio()) {
            return 3;
        } else if (isDoc()) {
            return 4;
        } else {
            return 0;
        }
    }

    public abstract String getName();

    public abstract String getPath();

    /**
     * Strips only the last extension: "a.tar.gz" gives "a.tar", "notes" stays "notes", and ".cfg"
     * gives an empty string.
     */
    public String getSimpleFileName() {
        String fileName = getName();
        int extPos = fileName.lastIndexOf(".");
        String simpleName = fileName;
        if (extPos != -1) {
            simpleName = fileName.substring(0, extPos);
        }
        return simpleName;
    }

    public abstract long getSize();

    /**
     * Keeps the dot and lowercases, so "Photo.JPG" gives ".jpg". A name without a dot gives null,
     * not an empty string.
     */
    public String getSuffix() {
        String fileName = getName();
        int extPos = fileName.lastIndexOf(".");
        String suffux = null;
        if (extPos != -1) {
            suffux = fileName.substring(extPos).toLowerCase();
        }
        return suffux;
    }

    public abstract String getThumbnailPath();

    public abstract long getTime();

    public abstract String getUri();

    public boolean isAudio() {
        return FileTypes.getInstance().isAudio(this);
    }

    public abstract boolean isDir();

    public boolean isDoc() {
        return FileTypes.getInstance().isDocument(this);
    }

    public boolean isImage() {
        return FileTypes.getInstance().isImage(this);
    }

    public abstract boolean isLocal();

    public boolean isVideo() {
        return FileTypes.getInstance().isVideo(this);
    }

    @Override
    public String toString() {
        return String.format("[%s - %d - %s]", getPath(), getSize(), DateFormatter.formatDate(new Date(getTime())));
    }

    /**
     * Unlike download and upload, this attaches the callback when DevManager creates the task.
     */
    public DevTask upgrade(DevCallback callback) {
        return DevManager.getInstance().createTaskWithListener(this, callback);
    }

    public DevTask upload() {
        return DevManager.getInstance().createUploadTask(this);
    }

}
