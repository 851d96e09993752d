package com.jd.battery.http.transfer;

import android.text.TextUtils;

import com.jd.battery.db.FileStateStore;
import com.jd.battery.domain.JDFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The transfer list and its queue. The queue is the list the workers take files from and also
 * their lock; every file added or updated is stored through FileStateStore.
 */
public final class TransmissionManager {

	private static final TransmissionManager instance = new TransmissionManager();
	private static final List<JDFile> transmissionFiles = new ArrayList<JDFile>();
	private static final List<JDFile> allFiles = new ArrayList<JDFile>();
	private static boolean allPaused;

	public static TransmissionManager getInstance() {
		return instance;
	}

	public static List<JDFile> getTransmissionFiles() {
		return transmissionFiles;
	}

	public static boolean isAllPaused() {
		return allPaused;
	}

	public void addFiles(List<JDFile> files) {
		synchronized (transmissionFiles) {
			for (JDFile file : files) {
				addFile(file);
			}
		}
	}

	/** Queues the file as waiting (-1), upload (4) when it has an upload path, else download (3). */
	public void addFile(JDFile file) {
		synchronized (transmissionFiles) {
			file.setOperateType(TextUtils.isEmpty(file.getUploadFilePath()) ? JDFile.TRANS_DOWNLOAD : JDFile.TRANS_UPLOAD);
			file.setTransmissionState(JDFile.DEFAULT_STATE);
			if (!allFiles.contains(file)) {
				allFiles.add(file);
			}
			if (!transmissionFiles.contains(file)) {
				transmissionFiles.add(file);
			}
			FileStateStore.save(file);
			allPaused = false;
			transmissionFiles.notifyAll();
		}
	}

	public void removeFile(JDFile file) {
		synchronized (transmissionFiles) {
			transmissionFiles.remove(file);
			allFiles.remove(file);
			FileStateStore.delete(file);
		}
	}

	/** Stores the file; an unfinished file waiting again (-1, or 2 after a prior pause) goes back in the queue. */
	public static void updateFile(JDFile file) {
		synchronized (transmissionFiles) {
			int state = file.getTransmissionState();
			if (file.getIsFinished() != JDFile.TRANS_COMPLETE && (state == JDFile.DEFAULT_STATE || state == JDFile.PRIOR_STATE)
					&& allFiles.contains(file) && !transmissionFiles.contains(file)) {
				transmissionFiles.add(0, file);
			}
			FileStateStore.save(file);
		}
	}

	/** Pauses every unfinished file of the list. */
	public static void stopAll() {
		synchronized (transmissionFiles) {
			for (JDFile file : allFiles) {
				if (file.getIsFinished() != JDFile.TRANS_COMPLETE) {
					file.setTransmissionState(JDFile.PAUSE_STATE);
					FileStateStore.save(file);
				}
			}
		}
	}

	public static void setAllPaused(boolean paused) {
		allPaused = paused;
	}

	/** Queues every paused or failed unfinished file again. */
	public static void resumeAll() {
		synchronized (transmissionFiles) {
			for (JDFile file : allFiles) {
				int state = file.getTransmissionState();
				if (file.getIsFinished() != JDFile.TRANS_COMPLETE && state != JDFile.TRANSING_STATE && !transmissionFiles.contains(file)) {
					file.setTransmissionState(JDFile.DEFAULT_STATE);
					transmissionFiles.add(file);
				}
			}
		}
	}

	public static void clearAll() {
		synchronized (transmissionFiles) {
			transmissionFiles.clear();
			allFiles.clear();
		}
	}
}
