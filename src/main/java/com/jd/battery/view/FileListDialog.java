/*
 * Keeps a stack of folders, with the root at the bottom and the folder on display at the top. open
 * pushes a folder and loads it, "up" pops one and reloads, and OK hands the top folder to the
 * listener. New folder asks for a name, then posts a request whose callback stores any error and
 * posts this dialog as a Runnable to the title view. run then either reloads the current folder or
 * shows the error.
 */
package com.jd.battery.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.adapters.FileLoader;
import com.jd.battery.domain.JDFile;
import com.jd.battery.http.JsonCallback;
import com.jd.battery.http.JsonHttpClient;
import com.jd.battery.json.DataMap;

import java.util.ArrayList;

/**
 * Picks a cloud folder for the given files: tap a folder to open it, "up" to go back, "new folder"
 * to make one here, OK to choose the folder shown.
 */
public class FileListDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener,
		InputCallback, JsonCallback, Runnable {

	/** Told the folder the user chose for the files. */
	public interface OnDirectorySelectedListener {
		void onDirectorySelected(JDFile directory, ArrayList<JDFile> files);
	}

	/**
	 * Stays null until setFiles is called; in that case OK passes null on.
	 */
	private ArrayList<JDFile> files;
	private OnDirectorySelectedListener listener;
	/**
	 * The constructor pushes the root, and "up" never removes it, so current() always has a folder
	 * to return.
	 */
	private final ArrayList<JDFile> path = new ArrayList<JDFile>();
	private final FileLoader loader;
	private final TextView title;
	/**
	 * Passes the outcome from the network callbacks to run. A null value means success.
	 */
	private String error;

	public FileListDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_folder_picker);
		title = (TextView) findViewById(R.id.folder_picker_title);
		ListView list = (ListView) findViewById(R.id.folder_picker_list);
		list.setOnItemClickListener(this);
		findViewById(R.id.folder_picker_up).setOnClickListener(this);
		findViewById(R.id.folder_picker_new).setOnClickListener(this);
		findViewById(R.id.folder_picker_ok).setOnClickListener(this);
		// The list view is given to the loader, which fills it. Each request names the folder
		// whose contents to list.
		loader = new FileLoader(context, list, "http://files.example/s2c/getFileList.html", null);
		open(JDFile.getRootJDFile());
	}

	public void setFiles(ArrayList<JDFile> files) {
		// A new ArrayList is made, so later adds or removes on the caller's list do not reach this
		// dialog.
		this.files = new ArrayList<JDFile>(files);
	}

	public void setOnDirectorySelectedListener(OnDirectorySelectedListener listener) {
		this.listener = listener;
	}

	private void open(JDFile folder) {
		path.add(folder);
		// show leaves the stack alone, so both opening and going up can use it.
		show(folder);
	}

	private void show(JDFile folder) {
		title.setText(folder.isRootFile() ? getContext().getString(R.string.my_container_text) : folder.getFileName());
		DataMap params = new DataMap();
		try {
			// Only folders are requested, so every row can be opened. If building the params
			// throws, the load still goes ahead with whatever was put in.
			params.put(JDFile.KEY_PARENT_ID, folder.getFileId()).put("allowFile", false);
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}
		// The old rows are cleared before the new folder loads.
		loader.clear();
		loader.setParams(params);
		loader.load();
	}

	private JDFile current() {
		return path.get(path.size() - 1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped row's folder becomes the top of the stack.
		open(loader.getFile(position));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.folder_picker_up) {
			// The root is never popped, so "up" at the root does nothing.
			if (path.size() > 1) {
				path.remove(path.size() - 1);
				show(current());
			}
		} else if (v.getId() == R.id.folder_picker_new) {
			InputDialog.showInputDialog(getContext(), getContext().getString(R.string.new_folder), true, this);
		} else {
			// The dialog is closed before the listener runs, whether or not a listener was set.
			dismiss();
			if (listener != null) {
				listener.onDirectorySelected(current(), files);
			}
		}
	}

	@Override
	public void onSubmit(String name) {
		DataMap params = new DataMap();
		try {
			// The new folder goes in whatever folder is current at the moment the name is
			// submitted.
			params.put(JDFile.KEY_PARENT_ID, current().getFileId()).put(JDFile.KEY_FILE_NAME, name);
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}
		JsonHttpClient.post("http://files.example/s2c/saveDir.html", params, this);
	}

	@Override
	public void onSuccess(DataMap result) {
		error = null;
		// View.post runs run() on the UI thread, whatever thread the callback arrives on.
		title.post(this);
	}

	@Override
	public void onError(int errorCode, String errorInfo) {
		error = errorInfo;
		title.post(this);
	}

	@Override
	public void run() {
		if (error == null) {
			// Reloading the current folder makes the newly made folder show up in the list.
			show(current());
		} else {
			com.jd.battery.utils.ToastUtils.show2(error);
		}
	}
}
