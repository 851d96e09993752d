package com.jd.battery.domain;

/**
 * One cell of the picture grid: a local picture (path), or a date header (label, no path).
 */
public class UploadItem {

	private final String path;
	private final String label;
	private boolean selected;

	public UploadItem(String path, String label) {
		this.path = path;
		this.label = label;
	}

	public String getPath() {
		return path;
	}

	public String getLabel() {
		return label;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
