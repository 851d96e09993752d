/*
 * A plain holder of four help fields, passed between components as a Parcelable. The Parcel
 * constructor must read the fields in the order writeToParcel writes them: id, title, content,
 * description.
 */
package com.jd.battery.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One help entry: id, title, content (local text) and description (text from the server).
 */
public class HelpEntity implements Parcelable {

	public static final Parcelable.Creator CREATOR = new HelpEntityCreator();

	private int id;
	private String title;
	private String content;
	private String description;

	public HelpEntity() {
	}

	public HelpEntity(int id, String title, String content) {
		this.id = id;
		this.title = title;
		this.content = content;
	}

	/**
	 * The byte parameter only tells this constructor apart from the others. Reading the fields in
	 * any other order would put values in the wrong fields.
	 */
	HelpEntity(Parcel in, byte unused) {
		id = in.readInt();
		title = in.readString();
		content = in.readString();
		description = in.readString();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Any change to this order must be made in the Parcel constructor as well.
		out.writeInt(id);
		out.writeString(title);
		out.writeString(content);
		out.writeString(description);
	}
}
