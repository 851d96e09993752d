/*
 * Turns battery-change broadcasts into charge samples. Each broadcast updates this receiver's
 * level; when it differs enough from the last stored sample, a new sample is saved through
 * ChargeHistoryDao and pushed to listeners. The last sample is static, shared by all instances and
 * replayed to each new listener, while the listener list and level belong to each instance.
 * getInstance returns the most recently constructed receiver, or null before any.
 */
package com.jd.battery.power;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jd.battery.db.ChargeHistoryDao;
import com.jd.battery.dev.ChargeSample;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BatteryReceiver extends BroadcastReceiver {
    private static BatteryReceiver instance;
    private float level;
    private static ChargeSample lastSample;
    private List<ChargeListener> listeners = new ArrayList<ChargeListener>();

    public BatteryReceiver() {
        instance = this;
    }

    public static BatteryReceiver getInstance() {
        return instance;
    }

    private void notifyListeners(ChargeSample status) {
        for (ChargeListener listener: listeners) {
            if (listener != null) {
                listener.onChargeChanged(status);
            }
        }
    }

    public final void addListener(ChargeListener listener) {
        // Duplicates and null are ignored; a new listener at once gets the last sample, if any,
        // rather than waiting for the next broadcast.
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
            if (lastSample != null) {
                listener.onChargeChanged(lastSample);
            }
        }
    }

    public final float getLevel() {
        return this.level;
    }

    public final void removeListener(ChargeListener paramBatteryListener) {
        if (this.listeners.contains(paramBatteryListener)) {
            this.listeners.remove(paramBatteryListener);
            return;
        }
    }

    @Override
    public void onReceive (Context context, Intent intent) {
        int levelInt = intent.getIntExtra("level", 0);
        int scale = intent.getIntExtra("scale", 100);
        intent.getIntExtra("voltage", 0);
        intent.getIntExtra("temperature", 0);
        intent.getIntExtra("status", 0);
        int plugged = intent.getIntExtra("plugged", 0);

        // Only a plugged extra of 1 yields status 0; 0 (unplugged) or any other value gives 1.
        int status = 1;
        switch (plugged) {
            case 1 : {
                status = 0;
                break;
            }
            default:
                break;
        }

        // Scales to 0–100: level 45 with scale 50 gives 90.0, and float math keeps fractions such
        // as 33.33 for 1 of 3.
        float percent = (float) levelInt * 100 / scale;
        this.level = percent;
        long time = new Date().getTime();
        // Store a new sample only when the level, the status or the minute has changed
        if (lastSample == null ||
                Math.abs(percent - lastSample.getQuantity()) > 1 ||
                lastSample.getStatus() != status ||
                (time - lastSample.getTime()) > 60000) {
            // With a stored 90.0 and the same status within a minute, 91.0 is skipped (a
            // difference of 1 is not above 1), but 91.5 is stored.
            ChargeSample sample = new ChargeSample();
            sample.setQuantity(percent);
            sample.setStatus(status);
            sample.setTime(new Date().getTime());
            // Old records are pruned before each insert, and lastSample is replaced only after
            // listeners have received the new sample.
            ChargeHistoryDao.deleteOldRecords();
            ChargeHistoryDao.insertRecord(sample);
            notifyListeners(sample);
            lastSample = sample;
            new StringBuilder("save charge info ").append(sample.toString());
        } else {
            new StringBuilder("skip charge info ").append(levelInt).append("/").append(scale);
        }
    }
}
