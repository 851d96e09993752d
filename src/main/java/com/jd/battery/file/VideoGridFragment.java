/*
 * Shows the file set as a grid: the loader, adapter and controller go to the base class.
 * createContentView inflates the grid layout and passes its GridView to bindListView.
 */
package com.jd.battery.file;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.jd.battery.R;

/**
 * Suppresses the lint check for fragments without a default constructor, since this one takes its
 * collaborators as arguments.
 */
@SuppressLint("ValidFragment")
public class VideoGridFragment extends FileSetFragment {

    private GridView gridView;

    public VideoGridFragment(FileListLoader fileSource, FileSetAdapter adapter, FileSetController controller) {
        super(fileSource, adapter, controller);
    }

    @Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.video_grid_fragment, container, false);
        gridView = (GridView) rootView.findViewById(R.id.gv_file_image);
        bindListView(gridView);
        return rootView;
    }
}
