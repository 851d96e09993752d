package com.jd.battery.http;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.jd.battery.db.FileStateStore;
import com.jd.battery.domain.JDFile;
import com.jd.battery.http.transfer.TransmissionManager;

/**
 * The service's background looper; it starts itself, so its looper exists at once.
 * 0: queue the stored unfinished transfers and wake the workers; 1: start the emergency task.
 */
final class BackgroundThread extends HandlerThread implements Handler.Callback {

	final HttpTransmissionService service;

	BackgroundThread(HttpTransmissionService service, String name) {
		super(name);
		this.service = service;
		start();
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 0) {
			TransmissionManager.getInstance().addFiles(FileStateStore.loadUnfinished());
			HttpTransmissionService.wakeTransmission();
		} else if (msg.what == 1) {
			service.startEmergencyTask((JDFile) msg.obj);
		}
		return true;
	}
}
