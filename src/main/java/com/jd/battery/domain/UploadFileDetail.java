package com.jd.battery.domain;

import android.text.TextUtils;

import com.jd.battery.json.DataMap;
import com.jd.battery.utils.NumberParser;

import java.io.Serializable;

/**
 * 单个文件的上传详细信息
 * **/
public class UploadFileDetail implements Serializable {

	public static final int UPLOAD_ERROR = -1;
	public static final int UOLOADING = 1;
	public static final int UPLOADED = 0;
	/**
	 * The owning file. Its length supplies the end of the range when the server omits it.
	 */
	final JDFile owner;
	private Long bolockSize;
	private String uploadServer;
	private Integer status;
	private String range;
	private Long startPosition;
	private Long endPosition;

	public UploadFileDetail(JDFile uploadFile, DataMap data) {
		this.owner = uploadFile;
		this.bolockSize = data.getLong("fileBlockSize");
		this.uploadServer = data.getString("uploadServer");
		this.status = data.getInteger("status");
		this.range = data.getString("Range");
		// Range forms: "start-end"; "start-", which runs to the last byte; and "-n", which counts
		// back from the last byte. With length 1000, "500-" gives 500..999 and "-100" gives
		// 900..999. Without a dash both ends stay null and the getters fall back to 0 and
		// length-1.
		if (range != null && range.contains("-")) {
			String[] split = range.split("-");
			if (split != null) {
				if (split.length > 1) {
					this.endPosition = NumberParser.parse(split[1]);
					if (TextUtils.isEmpty(split[0])) {
						this.startPosition = uploadFile.getFileLength() - endPosition;
						this.endPosition = uploadFile.getFileLength() - 1;
					} else {
						this.startPosition = NumberParser.parse(split[0]);
					}
				} else if (split.length == 1) {
					this.startPosition = NumberParser.parse(split[0]);
					this.endPosition = uploadFile.getFileLength() - 1;
				}
			}
		}
	}

	public Long getBolockSize() {
		// Without a server block size, this uses the inclusive span end minus start plus one; for 0..999 that is 1000.
		return bolockSize == null ? getEndPosition() - getStartPosition() + 1 : bolockSize;
	}

	public Long getEndPosition() {
		return endPosition == null ? owner.getFileLength() - 1 : endPosition;
	}

	public String getRange() {
		return range == null ? "0-" : range;
	}

	public Long getStartPosition() {
		return startPosition == null ? 0 : startPosition;
	}

	public Integer getStatus() {
		// A missing status is stored and reported as UPLOAD_ERROR.
		if (null == this.status) {
			this.status = UPLOAD_ERROR;
		}
		return status;
	}

	public String getUploadServer() {
		return uploadServer == null ? "" : uploadServer;
	}

}
