/*
 * Moves files between the device and the cloud, one at a time per thread, storing each JDFile's
 * state and progress through TransmissionManager.updateFile. It reports them to the service's
 * listener and to its static progress callback. Pool workers use TransmissionManager's queue list
 * as their lock and wait on it until a file is queued and the task is neither waiting nor globally
 * paused. pauseFile, cancel, quit and setWaiting can be called from other threads and act through
 * volatile flags that the transfer loop polls. The task is its own JsonCallback and
 * UploadCallback, so the check reply and the uploader's outcome land in checkResult and error on
 * its own thread.
 */
package com.jd.battery.http;

import android.text.TextUtils;

import com.jd.battery.api.ApiClient;
import com.jd.battery.domain.JDFile;
import com.jd.battery.http.transfer.TransmissionManager;
import com.jd.battery.http.upload.FileUploader;
import com.jd.battery.http.upload.UploadCallback;
import com.jd.battery.json.DataMap;
import com.jd.battery.utils.ConnectionFactory;
import com.jd.battery.utils.DateUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Transfer thread. A pool worker takes files from the queue until it quits; a "prior" or
 * "emergency" task transfers its one file. A download (no upload path) resumes into getSaveFile();
 * an upload asks checkUploadFile.html where to go on, then sends the rest with FileUploader.
 */
final class TransmissionTask extends Thread implements JsonCallback, UploadCallback {

	private final HttpTransmissionService service;
	/**
	 * Set only by the one-file constructor; null marks a pool worker.
	 */
	private final JDFile single;
	/**
	 * The file in progress; volatile because pauseFile compares against it from other threads.
	 */
	private volatile JDFile file;
	private volatile boolean cancelled;
	private volatile boolean paused;
	private volatile boolean quit;
	private volatile boolean waiting;
	/**
	 * Filled by the callbacks below while send and FileUploader.upload run on this thread, and
	 * read right after they return.
	 */
	private DataMap checkResult;
	private String error;

	TransmissionTask(HttpTransmissionService service, int index) {
		super("transmission" + index);
		this.service = service;
		this.single = null;
	}

	TransmissionTask(HttpTransmissionService service, JDFile file, String name) {
		super(name);
		this.service = service;
		this.single = file;
		this.file = file;
	}

	JDFile getFile() {
		return file;
	}

	/** Marks the file paused (1); the task stops it after the current block. */
	void pauseFile(JDFile f) {
		if (f == null) {
			return;
		}
		// Only the running file raises the flag. A queued file is just marked, and the worker
		// skips it when it reaches the head of the queue.
		if (f == file) {
			paused = true;
		}
		// A finished file keeps its state. updateFile stores the paused file without requeuing it,
		// since it re-adds only DEFAULT_STATE or PRIOR_STATE files.
		if (f.getIsFinished() != JDFile.TRANS_COMPLETE) {
			f.setTransmissionState(JDFile.PAUSE_STATE);
			TransmissionManager.updateFile(f);
		}
	}

	void cancel() {
		cancelled = true;
	}

	void quit() {
		quit = true;
		// Wakes workers blocked on the queue so they see the flag and leave their loop.
		wakeUp();
	}

	void wakeUp() {
		List<JDFile> queue = TransmissionManager.getTransmissionFiles();
		synchronized (queue) {
			// Wakes every worker waiting on the queue; each rechecks its own conditions and waits
			// again if nothing changed for it.
			queue.notifyAll();
		}
	}

	void setWaiting(boolean waiting) {
		this.waiting = waiting;
		// Only clearing the flag needs a wake-up; setting it takes effect at the worker's next
		// check.
		if (!waiting) {
			wakeUp();
		}
	}

	boolean isWaiting() {
		return waiting;
	}

	@Override
	public void run() {
		// After its one transfer, a "prior" task pauses everything; any other one-file task
		// resumes the queue unless background transfers were stopped.
		if (single != null) {
			transfer(single);
			if ("prior".equals(getName())) {
				HttpTransmissionService.pauseAll();
			} else if (!HttpTransmissionService.backgroundStopped) {
				service.restoreTransmission();
			}
			return;
		}
		List<JDFile> queue = TransmissionManager.getTransmissionFiles();
		while (!quit) {
			JDFile next;
			synchronized (queue) {
				// Sleeps while told to wait, while all transfers are paused, or while nothing is
				// queued; addFile's notifyAll and wakeUp end the wait.
				while (!quit && (waiting || TransmissionManager.isAllPaused() || queue.isEmpty())) {
					try {
						queue.wait();
					} catch (InterruptedException e) {
						// An interrupt ends the worker for good.
						return;
					}
				}
				if (quit) {
					break;
				}
				// The head leaves the queue for good; a paused file dropped here comes back only
				// when updateFile or resumeAll re-adds it.
				next = queue.remove(0);
				if (next.getTransmissionState() == JDFile.PAUSE_STATE) {
					continue;
				}
				// Resetting the flags and setting the transing state happen inside the lock, so
				// resumeAll, which skips transing files, cannot queue the file again while it
				// runs.
				file = next;
				cancelled = false;
				paused = false;
				next.setTransmissionState(JDFile.TRANSING_STATE);
			}
			transfer(next);
			if (!quit) {
				// restorePendingSync runs only once the queue has drained, while
				// checkActiveTransfers runs after every file.
				if (queue.isEmpty()) {
					service.restorePendingSync();
				}
				HttpTransmissionService.checkActiveTransfers();
			}
		}
	}

	private void transfer(JDFile f) {
		// The upload path alone decides the direction, the same rule TransmissionManager.addFile
		// uses.
		boolean upload = !TextUtils.isEmpty(f.getUploadFilePath());
		f.setOperateType(upload ? JDFile.TRANS_UPLOAD : JDFile.TRANS_DOWNLOAD);
		f.setTransmissionState(JDFile.TRANSING_STATE);
		f.setIsFinished(JDFile.TRANS_UNCOMPLETE);
		// Stored as transing, a state that updateFile does not requeue.
		TransmissionManager.updateFile(f);
		// Read once, so the same listener gets both the added call and the finished or failed
		// call.
		TransferCallback listener = service.listener;
		if (listener != null) {
			listener.onTransferAdded(f);
		}
		// Cleared for each file, because the upload path and the callbacks only ever set it.
		error = null;
		try {
			if (upload) {
				upload(f);
			} else {
				download(f);
			}
		} catch (Exception e) {
			error = e.toString();
		}
		// A pause or cancel leaves the state its caller set.
		if (cancelled || paused) {
			return;
		}
		// Success means no exception and no error from the callbacks; an UPLOADED check reply that
		// sends no data also counts.
		if (error == null) {
			f.setIsFinished(JDFile.TRANS_COMPLETE);
			f.setTransmissionState(JDFile.DEFAULT_STATE);
			f.setFinishedTime(DateUtils.format(new Date()));
		} else {
			f.setTransmissionState(JDFile.ERROR_STATE);
		}
		TransmissionManager.updateFile(f);
		notifyProgress(f);
		if (listener != null) {
			if (error == null) {
				listener.onTransferFinished(f);
			} else {
				// Only the text survives in error, so every failure reports code -1.
				listener.onTransferFailed(f, -1, error);
			}
		}
	}

	private static void notifyProgress(JDFile f) {
		if (HttpTransmissionService.callback != null) {
			HttpTransmissionService.callback.onProgress(f);
		}
	}

	private void download(JDFile f) throws Exception {
		File target = f.getSaveFile();
		target.getParentFile().mkdirs();
		// Resumes from the smaller of the bytes on disk and the stored count. With 300,000 bytes
		// on disk and 262,144 recorded, it starts at 262,144 and setLength drops the extra bytes.
		long position = target.exists() ? Math.min(target.length(), f.getDownloadedLength()) : 0L;
		HttpURLConnection conn = ConnectionFactory.openConnection(new URL(JsonHttpClient.resolve(f.getUrl())));
		RandomAccessFile out = null;
		try {
			if (!TextUtils.isEmpty(ApiClient.cookie)) {
				conn.setRequestProperty("Cookie", ApiClient.cookie);
			}
			if (position > 0) {
				conn.setRequestProperty("Range", "bytes=" + position + "-");
			}
			int code = conn.getResponseCode();
			// Other statuses throw and become the file's error.
			if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
				throw new java.io.IOException("HTTP " + code);
			}
			// A 200 means the server sent the whole file despite the Range header, so writing
			// restarts at zero and setLength(0) empties the file.
			if (code == HttpURLConnection.HTTP_OK) {
				position = 0;
			}
			// The total is the resume point plus what remains, e.g. 262,144 + 737,856 = 1,000,000;
			// an unknown length (-1) leaves it unchanged.
			if (conn.getContentLength() >= 0) {
				f.setFileLength(position + conn.getContentLength());
			}
			out = new RandomAccessFile(target, "rw");
			out.setLength(position);
			out.seek(position);
			InputStream in = conn.getInputStream();
			byte[] buffer = new byte[8192];
			long saved = position;
			int len;
			// The flags are checked before each read, so a pause or cancel stops within one 8 KiB
			// block.
			while (!cancelled && !paused && (len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				position += len;
				f.setDownloadedLength(position);
				// Stores and reports progress every 256 KiB rather than on every block; the final
				// count is stored by transfer when the file completes.
				if (position - saved >= 256 * 1024 && !cancelled) {
					saved = position;
					TransmissionManager.updateFile(f);
					notifyProgress(f);
				}
			}
			in.close();
		} finally {
			if (out != null) {
				out.close();
			}
			conn.disconnect();
		}
	}

	private void upload(JDFile f) {
		JSONObject params = new JSONObject();
		try {
			params.put("fileName", f.getFileName());
			// A file synced to an album goes to its sync album, otherwise to its parent folder.
			params.put("parentId", f.getSyncAlbumId() > 0 ? f.getSyncAlbumId() : f.getParentId());
			params.put("fileLength", f.getFileLength());
			params.put("filePath", f.getUploadFilePath());
		} catch (Exception e) {
			error = e.toString();
			return;
		}
		checkResult = null;
		// send runs on this thread, so checkResult or error is set before the next line.
		JsonHttpClient.send("POST", "http://cloud-api.example/s2c/checkUploadFile.html", params, this);
		// A failed check leaves the error that onError set.
		if (checkResult == null) {
			return;
		}
		f.setUploadFileDetail(checkResult);
		int status = f.getUploadFileDetail().getStatus();
		// While still uploading, FileUploader resumes from the start position in the detail just
		// stored.
		if (status == com.jd.battery.domain.UploadFileDetail.UOLOADING) {
			new FileUploader().upload("http://cloud-api.example/clienFileUpload/upload", f, new HashMap<String, String>(), this);
		} else if (status != com.jd.battery.domain.UploadFileDetail.UPLOADED) {
			error = "upload refused";
		}
	}

	@Override
	public void onSuccess(DataMap result) {
		checkResult = result;
	}

	@Override
	public void onError(int errorCode, String errorInfo) {
		error = errorInfo;
	}

	@Override
	public boolean onProgress(JDFile f, long uploadedLength) {
		// Returning false stops FileUploader without onFinished; transfer then returns early on
		// the same flag.
		if (cancelled || paused) {
			return false;
		}
		TransmissionManager.updateFile(f);
		notifyProgress(f);
		return true;
	}

	@Override
	public void onFinished(JDFile f, boolean success, String reason) {
		// Success leaves error untouched, so its earlier null stands.
		if (!success) {
			error = reason;
		}
	}
}
