/*
 * Models one remote file or folder as it moves between server JSON (a DataMap), local database
 * rows (a Cursor), and the upload and download queues. Instances come from a row, a map, an id and
 * type pair, or a local path to upload. The getters replace nulls with defaults, and they turn the
 * placeholder root id -1 into the real root id, read from the static field or from the application
 * preferences. Two static extension tables supply the list and grid icons. Equality and hashing
 * use the server file id for normal entries and the local path for uploads, and sorting puts
 * default folders first, then other folders, then files.
 */
package com.jd.battery.domain;

import android.database.Cursor;
import android.text.TextUtils;

import com.jd.sdk.file.hash.FileHasher;
import com.jd.battery.JDApplication;
import com.jd.battery.R;
import com.jd.battery.json.DataMap;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.DateUtils;
import com.jd.battery.utils.FileSizeFormatter;
import com.jd.battery.utils.StorageUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * JBox对象
 */
public class JDFile implements Serializable, Cloneable, Comparable<JDFile> {
	/**
	 * Fixed stream id, so serialized instances can be read back while the fields stay compatible;
	 * changing it makes objects written earlier unreadable.
	 */
	private static final long serialVersionUID = -5962336272654372983L;
	/** 关键字--高亮名称集合 */
	public static final String KEY_IS_HIGHT_LIGHT = "highlight";
	/** 关键字--某文件夹下的文件和文件夹 */
	public static final String KEY_FILE_LIST = "list";
	/** 关键字--删除的文件的id的集合 */
	public static final String KEY_DELETE_FILE_LIST = "deleteList";
	/** 关键字--文件父id */
	public static final String KEY_PARENT_ID = "parentId";
	/** 关键字--文件Id */
	public static final String KEY_FILE_ID = "fileId";
	/** 关键字--创建时间 */
	public static final String KEY_CREATE_TIME = "createTime";
	/** 关键字--文件大小 */
	public static final String KEY_FILE_LENGTH = "fileLength";
	/** 关键字--文件名称 */
	public static final String KEY_FILE_NAME = "fileName";
	/** 关键字--文件类型 */
	public static final String KEY_TYPE = "type";

	/** 关键字--是否有子文件夹标识 */
	public static final String KEY_HAS_DIR = "hasDir";
	/** 关键字--路径名称 */
	public static final String KEY_PATH_NAME = "pathAll";
	/** 关键字--路径Id */
	public static final String KEY_PATH_ID = "pathIdAll";

	/** 关键字--目标文件夹Id */
	public static final String KEY_MOVE_DEST_FILE_ID = "desFileId";
	/** 关键字--源文件Id集合 */
	public static final String KEY_MOVE_SOURCE_FILE_ID_LIST = "fileIds";

	/** 高亮显示 */
	public static final int HIGH_LIGHT = 1;
	/** 不高亮显示 */
	public static final int UN_HIGH_LIGHT = 0;

	/** 文件 */
	public static final int COMMON_FILE = 0;
	/** 普通子文件夹 */
	public static final int COMMON_DIR = 1;

	/** 默认图片子文件夹 */
	public static final int DEFAULT_PHOTO = 2;
	/** 默认音频子文件夹 */
	public static final int DEFAULT_MUSIC = 3;
	/** 默认文档子文件夹 */
	public static final int DEFAULT_DOC = 4;
	/** 默认视频子文件夹 */
	public static final int DEFAULT_VIDEO = 5;

	/** 根节点ID（-1） */
	public static final Long ROOT_FILE_ID = -1L;
	/** 真实的根节点ID */
	public static Long REALLY_ROOT_FILE_ID = ROOT_FILE_ID;

	/**
	 * Keys include the leading dot and are matched exactly by HashMap.get, so case matters: ".PDF"
	 * finds nothing and falls back to the unknown icon.
	 */
	private static final HashMap<String, Integer> iconByExtension = new HashMap<String, Integer>();
	/**
	 * Grid-view counterpart of the list table, used only by getIconForGrid, which has its own
	 * fallback icon.
	 */
	private static final HashMap<String, Integer> iconByExtensionForGrid = new HashMap<String, Integer>();
	/**
	 * One hasher shared by every instance; getUploadFileJmd locks on it, so hashes requested
	 * through this class run one at a time across all instances.
	 */
	private static FileHasher hasher = new FileHasher();
	static {
		// Add more mapping here.
		iconByExtension.put(".txt", R.drawable.txt);
		iconByExtension.put(".pdf", R.drawable.pdf);
		iconByExtension.put(".doc", R.drawable.doc);
		iconByExtension.put(".docx", R.drawable.doc);
		iconByExtension.put(".docm", R.drawable.doc);
		iconByExtension.put(".dotx", R.drawable.doc);
		iconByExtension.put(".dotm", R.drawable.doc);
		iconByExtension.put(".dot", R.drawable.doc);
		iconByExtension.put(".wps", R.drawable.doc);
		iconByExtension.put(".wtf", R.drawable.doc);
		iconByExtension.put(".pptx", R.drawable.ppt);
		iconByExtension.put(".pptm", R.drawable.ppt);
		iconByExtension.put(".ppt", R.drawable.ppt);
		iconByExtension.put(".potx", R.drawable.ppt);
		iconByExtension.put(".potm", R.drawable.ppt);
		iconByExtension.put(".pot", R.drawable.ppt);
		iconByExtension.put(".ppsx", R.drawable.ppt);
		iconByExtension.put(".ppsm", R.drawable.ppt);
		iconByExtension.put(".pps", R.drawable.ppt);
		iconByExtension.put(".ppam", R.drawable.ppt);
		iconByExtension.put(".ppa", R.drawable.ppt);
		iconByExtension.put(".xlsx", R.drawable.xls);
		iconByExtension.put(".xlsm", R.drawable.xls);
		iconByExtension.put(".xlsb", R.drawable.xls);
		iconByExtension.put(".xls", R.drawable.xls);
		iconByExtension.put(".xml", R.drawable.xls);
		iconByExtension.put(".xltx", R.drawable.xls);
		iconByExtension.put(".xlts", R.drawable.xls);
		iconByExtension.put(".xlt", R.drawable.xls);
		iconByExtension.put(".xla", R.drawable.xls);
		iconByExtension.put(".xlam", R.drawable.xls);
		iconByExtension.put(".xps", R.drawable.xls);
		iconByExtension.put(".ods", R.drawable.xls);
		iconByExtension.put(".apk", R.drawable.apk);
		iconByExtension.put(".mp3", R.drawable.mp3);
		iconByExtension.put(".wma", R.drawable.mp3);
		iconByExtension.put(".wav", R.drawable.mp3);
		iconByExtension.put(".mod", R.drawable.mp3);
		iconByExtension.put(".ra", R.drawable.mp3);
		iconByExtension.put(".cd", R.drawable.mp3);
		iconByExtension.put(".md", R.drawable.mp3);
		iconByExtension.put(".aac", R.drawable.mp3);
		iconByExtension.put(".Mp3Pro", R.drawable.mp3);
		iconByExtension.put(".vqf", R.drawable.mp3);
		iconByExtension.put(".flac", R.drawable.mp3);
		iconByExtension.put(".ape", R.drawable.mp3);
		iconByExtension.put(".mid", R.drawable.mp3);
		iconByExtension.put(".ogg", R.drawable.mp3);
		iconByExtension.put(".m4a", R.drawable.mp3);
		iconByExtension.put(".aac+", R.drawable.mp3);
		iconByExtension.put(".aiff", R.drawable.mp3);
		iconByExtension.put(".au", R.drawable.mp3);
		iconByExtension.put(".vqf", R.drawable.mp3);
		iconByExtension.put(".wmv", R.drawable.video);
		iconByExtension.put(".asx", R.drawable.video);
		iconByExtension.put(".realplayer", R.drawable.video);
		iconByExtension.put(".rm", R.drawable.video);
		iconByExtension.put(".rmvb", R.drawable.video);
		iconByExtension.put(".mpeg", R.drawable.video);
		iconByExtension.put(".mpg", R.drawable.video);
		iconByExtension.put(".mpe", R.drawable.video);
		iconByExtension.put(".3gp", R.drawable.video);
		iconByExtension.put(".mov", R.drawable.video);
		iconByExtension.put(".mp4", R.drawable.video);
		iconByExtension.put(".m4v", R.drawable.video);
		iconByExtension.put(".avi", R.drawable.video);
		iconByExtension.put(".dat", R.drawable.video);
		iconByExtension.put(".mkv", R.drawable.video);
		iconByExtension.put(".flv", R.drawable.video);
		iconByExtension.put(".vob", R.drawable.video);
		iconByExtension.put(".7z", R.drawable.zip);
		iconByExtension.put(".rar", R.drawable.zip);
		iconByExtension.put(".zip", R.drawable.zip);

		iconByExtensionForGrid.put(".txt", R.drawable.icon_txt);
		iconByExtensionForGrid.put(".pdf", R.drawable.icon_pdf);
		iconByExtensionForGrid.put(".doc", R.drawable.icon_doc);
		iconByExtensionForGrid.put(".docx", R.drawable.icon_doc);
		iconByExtensionForGrid.put(".docm", R.drawable.icon_doc);
		iconByExtensionForGrid.put(".dotx", R.drawable.icon_doc);
		iconByExtensionForGrid.put(".dotm", R.drawable.icon_doc);
		iconByExtensionForGrid.put(".dot", R.drawable.icon_doc);
		iconByExtensionForGrid.put(".wps", R.drawable.icon_doc);
		iconByExtensionForGrid.put(".wtf", R.drawable.icon_doc);
		iconByExtensionForGrid.put(".pptx", R.drawable.icon_ppt);
		iconByExtensionForGrid.put(".pptm", R.drawable.icon_ppt);
		iconByExtensionForGrid.put(".ppt", R.drawable.icon_ppt);
		iconByExtensionForGrid.put(".potx", R.drawable.icon_ppt);
		iconByExtensionForGrid.put(".potm", R.drawable.icon_ppt);
		iconByExtensionForGrid.put(".pot", R.drawable.icon_ppt);
		iconByExtensionForGrid.put(".ppsx", R.drawable.icon_ppt);
		iconByExtensionForGrid.put(".ppsm", R.drawable.icon_ppt);
		iconByExtensionForGrid.put(".pps", R.drawable.icon_ppt);
		iconByExtensionForGrid.put(".ppam", R.drawable.icon_ppt);
		iconByExtensionForGrid.put(".ppa", R.drawable.icon_ppt);
		iconByExtensionForGrid.put(".xlsx", R.drawable.icon_xls);
		iconByExtensionForGrid.put(".xlsm", R.drawable.icon_xls);
		iconByExtensionForGrid.put(".xlsb", R.drawable.icon_xls);
		iconByExtensionForGrid.put(".xls", R.drawable.icon_xls);
		iconByExtensionForGrid.put(".xml", R.drawable.icon_xls);
		iconByExtensionForGrid.put(".xltx", R.drawable.icon_xls);
		iconByExtensionForGrid.put(".xlts", R.drawable.icon_xls);
		iconByExtensionForGrid.put(".xlt", R.drawable.icon_xls);
		iconByExtensionForGrid.put(".xla", R.drawable.icon_xls);
		iconByExtensionForGrid.put(".xlam", R.drawable.icon_xls);
		iconByExtensionForGrid.put(".xps", R.drawable.icon_xls);
		iconByExtensionForGrid.put(".ods", R.drawable.icon_xls);
		iconByExtensionForGrid.put(".apk", R.drawable.icon_apk);
		iconByExtensionForGrid.put(".mp3", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".wma", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".wav", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".mod", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".ra", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".cd", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".md", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".aac", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".Mp3Pro", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".vqf", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".flac", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".ape", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".mid", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".ogg", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".m4a", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".aac+", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".aiff", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".au", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".vqf", R.drawable.icon_mp3);
		iconByExtensionForGrid.put(".wmv", R.drawable.icon_video);
		iconByExtensionForGrid.put(".asx", R.drawable.icon_video);
		iconByExtensionForGrid.put(".realplayer", R.drawable.icon_video);
		iconByExtensionForGrid.put(".rm", R.drawable.icon_video);
		iconByExtensionForGrid.put(".rmvb", R.drawable.icon_video);
		iconByExtensionForGrid.put(".mpeg", R.drawable.icon_video);
		iconByExtensionForGrid.put(".mpg", R.drawable.icon_video);
		iconByExtensionForGrid.put(".mpe", R.drawable.icon_video);
		iconByExtensionForGrid.put(".3gp", R.drawable.icon_video);
		iconByExtensionForGrid.put(".mov", R.drawable.icon_video);
		iconByExtensionForGrid.put(".mp4", R.drawable.icon_video);
		iconByExtensionForGrid.put(".m4v", R.drawable.icon_video);
		iconByExtensionForGrid.put(".avi", R.drawable.icon_video);
		iconByExtensionForGrid.put(".dat", R.drawable.icon_video);
		iconByExtensionForGrid.put(".mkv", R.drawable.icon_video);
		iconByExtensionForGrid.put(".flv", R.drawable.icon_video);
		iconByExtensionForGrid.put(".vob", R.drawable.icon_video);
		iconByExtensionForGrid.put(".7z", R.drawable.icon_zip);
		iconByExtensionForGrid.put(".rar", R.drawable.icon_zip);
		iconByExtensionForGrid.put(".zip", R.drawable.icon_zip);

		// The image extensions go into both tables like the rest; the order of puts matters only
		// if a key repeats, because HashMap keeps the last value.
		iconByExtension.put(".jpg", R.drawable.photo);
		iconByExtension.put(".jpeg", R.drawable.photo);
		iconByExtension.put(".bmp", R.drawable.photo);
		iconByExtension.put(".png", R.drawable.photo);
		iconByExtension.put(".gif", R.drawable.photo);

		iconByExtensionForGrid.put(".jpg", R.drawable.icon_photo);
		iconByExtensionForGrid.put(".jpeg", R.drawable.icon_photo);
		iconByExtensionForGrid.put(".bmp", R.drawable.icon_photo);
		iconByExtensionForGrid.put(".png", R.drawable.icon_photo);
		iconByExtensionForGrid.put(".gif", R.drawable.icon_photo);
	}

	/**
	 * The state values overlap across groups (PAUSE_STATE and TRANS_COMPLETE are both 1,
	 * PRIOR_STATE and TRANS_UNCOMPLETE are both 2), so a number means something only within its
	 * own group.
	 */
	public static final int ERROR_STATE = 3;
	public static final int TRANSING_STATE = 0;
	public static final int PAUSE_STATE = 1;
	public static final int DEFAULT_STATE = -1;
	public static final int TRANS_COMPLETE = 1;
	public static final int TRANS_UNCOMPLETE = 2;

	/**
	 * Stored as text; hasSubDir treats only the exact string "true" as meaning there are
	 * subfolders.
	 */
	private String hasDir = "";
	/**
	 * Slash-separated ancestor names, paired one to one with pathId when the DataMap constructor
	 * builds parentFiles.
	 */
	private String pathName = "";
	private String pathId = "";
	private Boolean hasdown = false;

	/**
	 * Both ids start at the placeholder -1; getParentId and getFileId report that as the real root
	 * id instead.
	 */
	private Long parentId = ROOT_FILE_ID;
	private Long fileId = ROOT_FILE_ID;
	private String createTime = "";
	/**
	 * A length of 0 or null is reported by getFileLength as -1, meaning unknown.
	 */
	private Long fileLength = 0L;
	/**
	 * For rows loaded through the upload constructor, this column's value is also copied into
	 * uploadedLength.
	 */
	private Long downloadedLength = 0L;
	private String fileName = "";
	private String url = "";
	private Integer type = 0;
	/**
	 * Holds HIGH_LIGHT (1) or UN_HIGH_LIGHT (0); isHighLight() is true only for exactly 1.
	 */
	private Integer isHighLight = 0;
	/**
	 * Folder that getSaveFile passes to StorageUtils to resolve the local file.
	 */
	private String localParentPath = "";

	private String uploadFilePath = "";
	private Long uploadedLength = 0L;
	public static final int PRIOR_STATE = 2;
	public static final int TRANS_DOWNLOAD = 3;
	public static final int TRANS_UPLOAD = 4;
	/**
	 * Stays null until getFinishedTime is first called, which stamps it with the current time.
	 */
	private String finishedTime = null;
	/**
	 * 0 means unset; getSavedTime replaces it with the current time on first read.
	 */
	private long savedTime = 0L;
	private int transmission_state = DEFAULT_STATE;
	private boolean isUpload = false; // 是否是上传文件
	private boolean isPriorPause = false; // 是否是主动暂停的任务
	private int operateType = -1;

	private int isFinished = -1;// -1默认值 0 未完成 1 完成
	/**
	 * Cached hash of the local upload file, filled lazily by getUploadFileJmd.
	 */
	private String jmd;
	private UploadFileDetail uploadFileDetail;
	/**
	 * Set only by the path-and-album constructor; it stays 0 otherwise.
	 */
	private long syncAlbumId;

	/**
	 * Ancestors decoded from pathId and pathName, nearest first; null unless both path strings
	 * were non-empty.
	 */
	private ArrayList<JDFile> parentFiles;

	public JDFile() {
	}

	/** 构造方法，参数为游标，用于从数据库中取数据 */
	public JDFile(Cursor cursor) {
		// These columns, and url below, are read with no presence check, so the query must select
		// them.
		this.fileId = cursor.getLong(cursor.getColumnIndex("file_id"));
		this.parentId = cursor.getLong(cursor.getColumnIndex("file_parent_id"));
		this.createTime = cursor.getString(cursor.getColumnIndex("file_createTime"));
		this.fileLength = cursor.getLong(cursor.getColumnIndex("file_length"));
		this.fileName = cursor.getString(cursor.getColumnIndex("file_name"));
		this.type = cursor.getInt(cursor.getColumnIndex("file_type"));
		this.isHighLight = cursor.getInt(cursor.getColumnIndex("file_is_hight_light"));
		this.downloadedLength = cursor.getLong(cursor.getColumnIndex("downloaded_length"));
		// Any exception here leaves operateType and isFinished at -1, and if operate_type fails,
		// is_finished is not read at all.
		try {
			this.operateType = cursor.getInt(cursor.getColumnIndex("operate_type"));
			this.isFinished = cursor.getInt(cursor.getColumnIndex("is_finished"));
		} catch (Exception e) {

		}
		// getColumnIndex returns -1 for a column the cursor lacks, so each optional column keeps
		// its field default when absent.
		if (-1 != cursor.getColumnIndex("saved_time")) {
			this.savedTime = cursor.getLong(cursor.getColumnIndex("saved_time"));
		}
		if (-1 != cursor.getColumnIndex("trans_state")) {
			this.transmission_state = cursor.getInt(cursor.getColumnIndex("trans_state"));
		}
		this.url = cursor.getString(cursor.getColumnIndex("url"));
		if (-1 != cursor.getColumnIndex("finished_time")) {
			this.finishedTime = cursor.getString(cursor.getColumnIndex("finished_time"));
		}
		if (-1 != cursor.getColumnIndex("file_local_path")) {
			this.uploadFilePath = cursor.getString(cursor.getColumnIndex("file_local_path"));
		}
		if (-1 != cursor.getColumnIndex("local_parent_path")) {
			this.localParentPath = cursor.getString(cursor.getColumnIndex("local_parent_path"));
		}
	}

	/**
	 * Upload rows keep their progress in downloaded_length; copying it to uploadedLength must come
	 * after this(cursor) has filled the field.
	 */
	public JDFile(Cursor cursor, boolean isUpload) {
		this(cursor);
		this.setUpload(isUpload);
		this.setUploadedLength(getDownloadedLength());
	}

	/**
	 * A null map leaves every field at its default; otherwise the download url is built from the
	 * id that was just read.
	 */
	public JDFile(DataMap map) {
		if (null != map) {
			this.parentId = map.getLong(KEY_PARENT_ID);
			this.fileId = map.getLong(KEY_FILE_ID);
			this.createTime = map.getString(KEY_CREATE_TIME);
			this.fileLength = map.getLong(KEY_FILE_LENGTH);
			this.fileName = map.getString(KEY_FILE_NAME);
			this.type = map.getInteger(KEY_TYPE);
			this.isHighLight = map.getInteger(KEY_IS_HIGHT_LIGHT);
			this.url = "http://cloudbox.example/s2c/downloadFile.html?fileId=" + this.fileId;
			this.hasDir = map.getString(KEY_HAS_DIR);
			this.pathName = map.getString(KEY_PATH_NAME);
			this.pathId = map.getString(KEY_PATH_ID);
			// Example: pathName "a/b/c" and pathId "1/2/3" give [c(3), b(2), a(1)], with a's
			// parent -1, b's parent 1 and c's parent 2, because each new entry is inserted at the
			// front and takes the previous front as its parent. Empty pieces, such as the one
			// before a leading slash, are skipped. If the counts differ, the list stays empty but
			// not null, and a non-numeric id makes Long.valueOf throw NumberFormatException.
			if (!TextUtils.isEmpty(pathId) && !TextUtils.isEmpty(pathName)) {
				parentFiles = new ArrayList<JDFile>();
				String[] pathNames = pathName.split("/");
				String[] pathIds = pathId.split("/");
				if (pathIds.length == pathNames.length) {
					for (int i = 0, j = pathIds.length; i < j; i++) {
						if (TextUtils.isEmpty(pathNames[i]) || TextUtils.isEmpty(pathIds[i])) {
							continue;
						}
						JDFile difile = new JDFile();
						difile.fileId = Long.valueOf(pathIds[i]);
						difile.fileName = pathNames[i];
						if (parentFiles.isEmpty()) {
							difile.parentId = ROOT_FILE_ID;
						} else {
							difile.parentId = parentFiles.get(0).fileId;
						}
						parentFiles.add(0, difile);
					}
				}
			}
		}
	}

	/**
	 * Minimal folder or file stub with a download url; getRootJDFile and getParentFile build on
	 * it.
	 */
	public JDFile(Long id, Integer type) {
		this.fileId = id;
		this.url = "http://cloudbox.example/s2c/downloadFile.html?fileId=" + this.fileId;
		this.type = type;
	}

	/**
	 * File.length() returns 0 for a missing file, which getFileLength then reports as -1; parentId
	 * stays at the placeholder root.
	 */
	public JDFile(String uploadFilePath, long albumId) {
		this.syncAlbumId = albumId;
		this.uploadFilePath = uploadFilePath;
		this.fileLength = new File(uploadFilePath).length();
		this.fileName = StorageUtils.getFileName(uploadFilePath);
		this.isUpload = true;
	}

	/**
	 * The extension runs from the last dot, dot included: "a.tar.gz" gives ".gz" and gets the
	 * unknown icon, a name with no dot looks up "", and "dir.v2/readme" gives ".v2/readme".
	 * filePath must not be null.
	 */
	public static int getFileIcon(String filePath) {
		String extension = "";
		int i = filePath.lastIndexOf(".");
		if (i != -1) {
			extension = filePath.substring(i);
		}
		return (null == iconByExtension.get(extension)) ? R.drawable.unknow
				: iconByExtension.get(extension);
	}

	/** 得到真实的根文件id */
	public static Long getReallyRootID() {
		// Uses the static field unless it is null or -1; in that case it reads the
		// "really_root_id" preference, which defaults to -1. For example, with the field at -1 and
		// the preference at 500, the result is 500.
		return REALLY_ROOT_FILE_ID == null || REALLY_ROOT_FILE_ID == -1 ? JDApplication
				.getAppPrefs().getLong("really_root_id",
						ROOT_FILE_ID) : REALLY_ROOT_FILE_ID;
	}

	/**
	 * 得到根节点
	 **/
	public static JDFile getRootJDFile() {
		// Root stub at the placeholder id -1; getFileId on it resolves to the real root id when
		// one is known.
		return new JDFile(ROOT_FILE_ID, COMMON_DIR);
	}

	/**
	 * Same as the path-and-album constructor, but with an explicit parent folder and no album id.
	 */
	public static JDFile getUploadJdFile(String localFilePath, Long parentId) {
		JDFile file = new JDFile();
		file.parentId = parentId;
		file.uploadFilePath = localFilePath;
		file.fileLength = new File(localFilePath).length();
		file.fileName = StorageUtils.getFileName(localFilePath);
		file.isUpload = true;
		return file;
	}

	/**
	 * 比较器<br>
	 * 规则：目录降序，文件降序
	 */
	@Override
	public int compareTo(JDFile another) {
		// A null argument sorts this object first. Default folders (doc, music, photo) come before
		// everything else and are ordered by DateUtils.compare(this, another). Other folders come
		// next and files last; within each of those groups the arguments are swapped, so they run
		// in the opposite direction to the default folders.
		if (null == another) {
			return -1;
		}
		if (isDefault()) {
			if (another.isDefault()) {
				return DateUtils.compare(getCreateTime(), another.getCreateTime());
			}
			return -1;
		} else {
			if (another.isDefault()) {
				return 1;
			}
			if (isDir()) {
				if (another.isDir()) {
					return DateUtils.compare(another.getCreateTime(), getCreateTime());
				}
				return -1;
			} else {
				if (another.isDir()) {
					return 1;
				} else {
					return DateUtils.compare(another.getCreateTime(), getCreateTime());
				}
			}
		}
	}

	/**
	 * The branch taken depends on this object's isUpload flag: normal entries need equal non-null
	 * file ids, while uploads need equal local paths (null matches null) and equal parents when
	 * the path is set.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		JDFile another = (JDFile) obj;
		if (!this.isUpload) {
			if (this.fileId == null || another.fileId == null) {
				return false;
			}
			if (!this.fileId.equals(another.fileId)) {
				return false;
			}
		} else {
			if (null == this.uploadFilePath) {
				if (null != another.uploadFilePath) {
					return false;
				}
			} else if (!this.uploadFilePath.equals(another.uploadFilePath)) {
				return false;
			} else if (this.uploadFilePath.equals(another.uploadFilePath)
					&& !this.parentId.equals(another.parentId)) {
				return false;
			}
		}
		// When the other object is an upload operation, path and parent are checked again,
		// whatever kind of entry this object is.
		if (TRANS_UPLOAD == another.getOperateType()) {
			if (null == this.uploadFilePath) {
				if (null != another.uploadFilePath) {
					return false;
				}
			} else if (!this.uploadFilePath.equals(another.uploadFilePath)) {
				return false;
			} else if (this.uploadFilePath.equals(another.uploadFilePath)
					&& !this.parentId.equals(another.parentId)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Stores "" in place of null, so later direct reads of the field also see a string.
	 */
	public String getCreateTime() {
		if (null == createTime) {
			createTime = "";
		}
		return createTime;
	}

	/**
	 * Only the photo, music and doc defaults get special icons; DEFAULT_VIDEO (5) and plain
	 * folders get the generic one.
	 */
	public int getDirIcon() {
		int icon = R.drawable.dir;
		switch (getType()) {
		case DEFAULT_PHOTO:
			icon = R.drawable.dir_photo;
			break;
		case DEFAULT_MUSIC:
			icon = R.drawable.dir_music;
			break;
		case DEFAULT_DOC:
			icon = R.drawable.dir_doc;
			break;
		}
		return icon;
	}

	public int getDirIconForGrid() {
		int icon = R.drawable.dir_for_grid;
		switch (getType()) {
		case DEFAULT_PHOTO:
			icon = R.drawable.dir_photo_grid;
			break;
		case DEFAULT_MUSIC:
			icon = R.drawable.dir_music_grid;
			break;
		case DEFAULT_DOC:
			icon = R.drawable.dir_doc_grid;
			break;
		}
		return icon;

	}

	public Long getDownloadedLength() {
		if (null == downloadedLength) {
			downloadedLength = 0L;
		}
		return downloadedLength;
	}

	/**
	 * Null or -1 resolves to the real root. For example, with the stored id -1, the static field
	 * at -1 and the preference at 500, this returns 500. If the static field itself is null, it
	 * returns -1.
	 */
	public Long getFileId() {
		if (this.fileId != null && !ROOT_FILE_ID.equals(this.fileId)) {
			return this.fileId;
		} else {
			return REALLY_ROOT_FILE_ID != null ? getReallyRootID() : ROOT_FILE_ID;
		}
	}

	/**
	 * 得到文件长度
	 * 
	 * @return 文件长度（未知-1）
	 * */
	public Long getFileLength() {
		// Example: a stored 0 gives -1, which getFileSize then passes to FileSizeFormatter.
		return (fileLength != null && fileLength != 0) ? fileLength : Long.valueOf(-1);
	}

	public String getFileName() {
		if (null == fileName) {
			fileName = "";
		}
		return fileName;
	}

	public String getFileSize() {
		return FileSizeFormatter.formatSize(getFileLength().longValue());
	}

	/**
	 * The first call fixes the time, so later calls return the same string until setFinishedTime
	 * changes it.
	 */
	public String getFinishedTime() {
		if (null == finishedTime) {
			finishedTime = DateUtils.format(new Date());
		}
		return finishedTime;
	}

	public Boolean getHasdown() {
		return hasdown;
	}

	/**
	 * Folders get an icon from their type; files get one from the extension of their name, not of
	 * a path.
	 */
	public int getIcon() {
		return isDir() ? getDirIcon() : getFileIcon(getFileName());
	}

	/**
	 * 获取文件图标logo
	 */
	public int getIconForGrid() {
		// Same extension rule as getFileIcon, but with the grid table and the undefine_for_grid
		// fallback.
		if (isDir()) {
			return getDirIconForGrid();
		} else {// 文件
			String filePath = getFileName();
			String extension = "";
			int i = filePath.lastIndexOf(".");
			if (i != -1) {
				extension = filePath.substring(i);
			}
			return (null == iconByExtensionForGrid.get(extension)) ? R.drawable.undefine_for_grid
					: iconByExtensionForGrid.get(extension);
		}
	}

	public int getIsFinished() {
		return isFinished;
	}

	public Integer getIsHighLight() {
		if (null == isHighLight) {
			isHighLight = 0;
		}
		return isHighLight;
	}

	public String getLocalParentPath() {
		return localParentPath;
	}

	public int getOperateType() {
		return operateType;
	}

	/**
	 * Folder stub for the resolved parent id, so an entry at the top level gets the real root, not
	 * -1.
	 */
	public JDFile getParentFile() {
		return new JDFile(getParentId(), COMMON_DIR);
	}

	public ArrayList<JDFile> getParentFiles() {
		return parentFiles;
	}

	public Long getParentId() {
		if (this.parentId != null && !ROOT_FILE_ID.equals(this.parentId)) {
			return this.parentId;
		} else {
			return REALLY_ROOT_FILE_ID != null ? getReallyRootID() : ROOT_FILE_ID;
		}
	}

	/**
	 * Files get "_<id>" inserted before the last extension: "report.pdf" with id 42 becomes
	 * "report_42.pdf". With no dot, substring(-1) throws and the plain name is used. Folders
	 * always use the plain name.
	 */
	public File getSaveFile() {
		if (getType() == COMMON_FILE) {
			String newFileName = "";
			int startPosition = getFileName().lastIndexOf(".");
			try {
				String substring = getFileName().substring(startPosition);
				newFileName = getFileName().substring(0, startPosition) + "_" + getFileId() + substring;
			} catch (Exception e) {
				newFileName = getFileName();
			}
			return StorageUtils.getFile(newFileName, getLocalParentPath());
		}
		return StorageUtils.getFile(getFileName(), getLocalParentPath());
	}

	/**
	 * 得到文件保存的路径
	 * 
	 * @return 保存的路径（本地磁盘）
	 * */
	public String getSavePath() {
		// getFileId already maps -1 to the real root, so this returns "" only while no real root
		// id is known either.
		if (getFileId() == -1) {
			return "";
		}
		String absolutePath = "";
		try {
			absolutePath = getSaveFile().getAbsolutePath();
		} catch (Exception e) {
			if (LogFlags.debugEnabled) {
				e.printStackTrace();
			}
		}
		return absolutePath;
	}

	/**
	 * Like getFinishedTime, the first read stamps the current time and keeps it.
	 */
	public long getSavedTime() {
		if (0 == savedTime) {
			savedTime = System.currentTimeMillis();
		}
		return savedTime;
	}

	public long getSyncAlbumId() {
		return syncAlbumId;
	}

	public int getTransmissionState() {
		return transmission_state;
	}

	/**
	 * A null type reads as 0 (COMMON_FILE) here, while isDir and isFile read the field directly
	 * and return false for both until this getter has stored the 0.
	 */
	public Integer getType() {
		if (null == type) {
			type = 0;
		}
		return type;
	}

	/**
	 * Returns null both when no path is set and when nothing exists at the path.
	 */
	public File getUploadFile() {
		File file = null;
		if (!TextUtils.isEmpty(uploadFilePath)) {
			file = new File(uploadFilePath);
			return file.exists() ? file : null;

		}
		return file;
	}

	public UploadFileDetail getUploadFileDetail() {
		return uploadFileDetail;
	}

	/**
	 * Computed once per instance under the shared hasher lock; an empty or null result is not
	 * cached, so the next call hashes again.
	 */
	public String getUploadFileJmd() {
		synchronized (hasher) {
			if (TextUtils.isEmpty(jmd)) {
				jmd = hasher.hash(getUploadFile());
			}
		}
		return jmd;
	}

	public String getUploadFilePath() {
		return uploadFilePath == null ? "" : uploadFilePath;
	}

	public long getUploadedLength() {
		return uploadedLength == null ? 0 : uploadedLength;
	}

	/**
	 * A null url is rebuilt from the resolved file id on every call, without being stored.
	 */
	public String getUrl() {
		return url == null ? "http://cloudbox.example/s2c/downloadFile.html?fileId=" + getFileId() : url;
	}

	public boolean hasSubDir() {
		return (null != hasDir && hasDir.equals("true")) ? true : false;
	}

	@Override
	public int hashCode() {
		// Mirrors the branches of equals: the file id for normal entries, the local path for
		// uploads; parentId and operateType are not hashed.
		final int prime = 31;
		int result = 1;
		if (!isUpload) {
			result = prime * result + ((fileId == null) ? 0 : fileId.hashCode());
		} else {
			result = prime * result
					+ ((uploadFilePath == null) ? 0 : uploadFilePath.hashCode());
		}
		return result;
	}

	/**
	 * Only doc, music and photo count as default folders; DEFAULT_VIDEO does not.
	 */
	public boolean isDefault() {
		boolean isDefaultDir = (type != null && (type == DEFAULT_DOC
				|| type == DEFAULT_MUSIC || type == DEFAULT_PHOTO));

		return isDefaultDir;
	}

	/**
	 * Any type other than 0 counts as a folder, default folders included.
	 */
	public boolean isDir() {
		return null != type && type != COMMON_FILE;
	}

	public boolean isFile() {
		return null != type && type == COMMON_FILE;
	}

	public boolean isHighLight() {
		return null != this.isHighLight && isHighLight == 1;
	}

	public boolean isPriorPause() {
		return isPriorPause;
	}

	/**
	 * Both ids unbox to long, so this is true for -1 and for the resolved real root id, even when
	 * the two differ.
	 */
	public boolean isRootFile() {
		return (this.getFileId() - ROOT_FILE_ID == 0)
				|| (this.getFileId() - getReallyRootID() == 0);

	}

	public boolean isUploadFile() {
		return isUpload;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDownloadedLength(Long downloadedLength) {
		this.downloadedLength = downloadedLength;
	}

	/**
	 * 设置文件id
	 * 
	 * @param id
	 * */
	public void setFileId(Long id) {
		// Rebuilds the url from the new id, so calling this after setUrl replaces the custom url.
		this.fileId = id;
		this.url = "http://cloudbox.example/s2c/downloadFile.html?fileId=" + this.fileId;
	}

	public void setFileLength(Long fileLength) {
		this.fileLength = fileLength;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFinishedTime(String finishedTime) {
		this.finishedTime = finishedTime;
	}

	public void setHasdown(Boolean hasdown) {
		this.hasdown = hasdown;
	}

	public void setIsFinished(int isFinished) {
		this.isFinished = isFinished;
	}

	public void setIsHighLight(Integer isHighLight) {
		this.isHighLight = isHighLight;
	}

	public void setLocalParentPath(String localPath) {
		localParentPath = localPath;
	}

	public void setOperateType(int operateType) {
		this.operateType = operateType;
	}

	/** 设置父文件 */
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	/**
	 * 设置是否是主动暂停的任务
	 * 
	 * @param isPriorityPause
	 */
	public void setPriorPause(boolean isPriorityPause) {
		this.isPriorPause = isPriorityPause;
	}

	public void setSavedTime(long savedTime) {
		this.savedTime = savedTime;
	}

	public void setTransmissionState(int transmissionState) {
		this.transmission_state = transmissionState;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUpload(boolean isUploadFile) {
		this.isUpload = isUploadFile;
	}

	/**
	 * The range is parsed against the current file length, so the length must be set before this
	 * call.
	 */
	public void setUploadFileDetail(DataMap detailMap) {
		this.uploadFileDetail = new UploadFileDetail(this, detailMap);
	}

	public void setUploadFilePath(String uploadFilePath) {
		this.uploadFilePath = uploadFilePath;
	}

	public void setUploadedLength(long uploadedLength) {
		this.uploadedLength = uploadedLength;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 获取字符串表示
	 */
	@Override
	public String toString() {
		// Prints the raw fields, not the getter results, so -1 ids and null values appear exactly
		// as stored.
		StringBuffer buffer = new StringBuffer();
		buffer.append("JDFile [parentId=")
				.append(parentId)
				.append(", fileId=")
				.append(fileId)
				.append(", fileLength=")
				.append(fileLength)
				.append(", downloadedLength=")
				.append(downloadedLength)
				.append(", fileName=")
				.append(fileName)
				.append(", type=")
				.append(type)
				.append(", uploadFilePath=")
				.append(uploadFilePath)
				.append(", uploadedLength=")
				.append(uploadedLength)
				.append(", transmission_state=")
				.append(transmission_state)
				.append(", operate_type = ")
				.append(operateType)
				.append(", localParentPath = ")
				.append(localParentPath)
				.append("]");
		String string = buffer.toString();
		buffer.delete(0, buffer.length());
		return string;
	}
}
