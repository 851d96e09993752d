/*
 * Turns a local folder listing into JDFile rows and renders them in one of two layouts, marking
 * the selected rows. loadFolder rebuilds the list and clears the selection. The selection list
 * belongs to the adapter and is returned directly by getSelectedFiles. getView reinflates a row
 * only when a recycled view was made for the other layout, loads image thumbnails from the local
 * path, and leaves the rest of the binding to CloudFileAdapter.bindRow.
 */
package com.jd.battery.localfilemgr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jd.battery.R;
import com.jd.battery.adapters.CloudFileAdapter;
import com.jd.battery.domain.JDFile;
import com.jd.battery.utils.FileTypeUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The files of one local folder as JDFiles (url and upload path: the local path), folders first, then by name;
 * display mode 0 is the list, 1 the grid. Long-pressed files are selected.
 */
public class FileBrowserAdapter extends BaseAdapter implements Comparator<JDFile> {

	private final Context context;
	private List<JDFile> files;
	private final ArrayList<JDFile> selected = new ArrayList<JDFile>();
	private int displayMode;

	public FileBrowserAdapter(Context context) {
		this.context = context;
	}

	/** A missing or unreadable folder gives a null list. */
	public void loadFolder(File folder) {
		File[] children = folder.listFiles();
		if (children == null) {
			files = null;
		} else {
			files = new ArrayList<JDFile>();
			for (File f : children) {
				// Hidden entries are left out.
				if (!f.isHidden()) {
					JDFile file = new JDFile();
					file.setType(f.isDirectory() ? JDFile.COMMON_DIR : JDFile.COMMON_FILE);
					file.setFileName(f.getName());
					file.setFileLength(f.length());
					file.setUrl(f.getAbsolutePath());
					file.setUpload(true);
					// A non-empty upload path makes TransmissionManager queue these rows as
					// uploads.
					file.setUploadFilePath(f.getAbsolutePath());
					files.add(file);
				}
			}
			Collections.sort(files, this);
		}
		// The selection is cleared on every load, including one that yields a null list.
		selected.clear();
		notifyDataSetChanged();
	}

	@Override
	public int compare(JDFile a, JDFile b) {
		// Folders sort first, then names compare case-insensitively: folder z, then A.txt, then
		// b.txt.
		return a.isDir() != b.isDir() ? (a.isDir() ? -1 : 1) : a.getFileName().compareToIgnoreCase(b.getFileName());
	}

	public void setDisplayMode(int mode) {
		displayMode = mode;
		notifyDataSetChanged();
	}

	public boolean isListMode() {
		// Any mode other than 0 renders as the grid.
		return displayMode == 0;
	}

	public List<JDFile> getFiles() {
		return files;
	}

	public JDFile getFile(int position) {
		return files.get(position);
	}

	public ArrayList<JDFile> getSelectedFiles() {
		return selected;
	}

	public void clearSelection() {
		selected.clear();
		notifyDataSetChanged();
	}

	/** Selects the file, or deselects it when it already is. */
	public void selectFile(JDFile file) {
		// remove returns false when the file was not selected, and only then is it added.
		if (!selected.remove(file)) {
			selected.add(file);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list, from an unreadable folder or before any load, shows no rows.
		return files == null ? 0 : files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		boolean grid = !isListMode();
		// The tag records the layout the view was inflated for. Boolean.valueOf returns the shared
		// TRUE or FALSE, so the identity check matches views of the same layout.
		if (view == null || view.getTag() != Boolean.valueOf(grid)) {
			view = LayoutInflater.from(context).inflate(grid ? R.layout.item_cloud_grid : R.layout.item_cloud_file,
					parent, false);
			view.setTag(Boolean.valueOf(grid));
		}
		JDFile file = files.get(position);
		ImageView icon = (ImageView) view.findViewById(R.id.cloud_item_icon);
		// Cancels any pending thumbnail load on a recycled icon so it cannot overwrite this row's
		// image.
		ImageLoader.getInstance().cancelDisplayTask(icon);
		icon.setImageResource(grid ? file.getIconForGrid() : file.getIcon());
		if (file.isFile() && FileTypeUtils.getFileType(file.getFileName()) == FileTypeUtils.IMAGE) {
			ImageLoader.getInstance().displayImage("file://" + file.getUrl(), icon);
		}
		// Directories show no size, and every row shows selection mode as soon as anything is
		// selected.
		CloudFileAdapter.bindRow(view, file, file.isDir() ? "" : file.getFileSize(), !selected.isEmpty(), selected.contains(file));
		return view;
	}
}
