/*
 * Tests how BatteryReceiver, fed with sticky battery-changed broadcasts, picks which samples to
 * pass to listeners and store in phone_charge_history. A sample is taken when the level moves by
 * more than one point, the plug state changes, or the last sample is over a minute old. Storing a
 * sample also drops rows older than two hours. freshProcess clears the receiver's static last
 * sample and the table before each test.
 */
package com.jd.battery.power;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.jd.battery.db.ChargeHistoryDao;
import com.jd.battery.db.DatabaseManager;
import com.jd.battery.dev.ChargeSample;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone's battery sampling, fed by the system's battery broadcast as JDApplication registers it. */
@RunWith(RobolectricTestRunner.class)
public class BatteryReceiverTest {

    /**
     * One minute in milliseconds.
     */
    static final long MIN = 60000;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ChargeSample> told = new ArrayList<>();
    /**
     * The listener records every sample the receiver passes on, in order.
     */
    private final ChargeListener listener = told::add;

    /** As in a fresh install: no phone sample taken yet, none stored. */
    public static void freshProcess() throws Exception {
        // lastSample is a private static field, so it is cleared through reflection; without this
        // a sample from an earlier test would decide whether the first broadcast is kept.
        Field last = BatteryReceiver.class.getDeclaredField("lastSample");
        last.setAccessible(true);
        last.set(null, null);
        SQLiteDatabase db = DatabaseManager.getDatabase();
        db.delete("phone_charge_history", null, null);
        DatabaseManager.closeDatabase();
    }

    @Before
    public void setUp() throws Exception {
        freshProcess();
        BatteryReceiver.getInstance().addListener(listener);
    }

    /**
     * Each reading is sent as a sticky broadcast, and the main looper is idled so the receiver has
     * handled it before the caller asserts.
     */
    private static void battery(Application app, int level, int scale, int plugged) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level)
                .putExtra("scale", scale).putExtra("plugged", plugged));
        shadowOf(getMainLooper()).idle();
    }

    private static List<ChargeSample> stored() {
        return ChargeHistoryDao.queryRecords(new Date(0));
    }

    @Test
    public void storesASampleWhenTheLevelMovesOverAPointThePlugChangesOrAMinutePasses() {
        battery(app, 40, 100, 0);
        assertEquals(1, told.size());
        assertEquals(40f, told.get(0).getQuantity(), 0.001f);
        assertEquals(1, told.get(0).getStatus());

        battery(app, 41, 100, 0); // one point: skipped, though the level is kept
        assertEquals(1, told.size());
        assertEquals(41f, BatteryReceiver.getInstance().getLevel(), 0.001f);
        battery(app, 83, 200, 0); // 41.5 %
        assertEquals(2, told.size());
        battery(app, 83, 200, 1); // plugged into a charger: status 0
        assertEquals(3, told.size());
        assertEquals(0, told.get(2).getStatus());
        battery(app, 83, 200, 1);
        assertEquals(3, told.size());
        told.get(2).setTime(System.currentTimeMillis() - MIN - 1000); // the last sample is a minute old
        battery(app, 83, 200, 1);
        assertEquals(4, told.size());

        List<ChargeSample> rows = stored();
        assertEquals(4, rows.size());
        float[] quantity = {40f, 41.5f, 41.5f, 41.5f};
        int[] status = {1, 1, 0, 0};
        for (int i = 0; i < 4; i++) {
            assertEquals(quantity[i], rows.get(i).getQuantity(), 0.001f);
            assertEquals(status[i], rows.get(i).getStatus());
        }

        // a new listener hears the last sample at once; a removed one hears nothing more
        List<ChargeSample> late = new ArrayList<>();
        BatteryReceiver.getInstance().addListener(late::add);
        assertSame(told.get(3), late.get(0));
        BatteryReceiver.getInstance().removeListener(listener);
        battery(app, 20, 100, 1);
        assertEquals(4, told.size());
        assertEquals(2, late.size());
    }

    @Test
    public void storingASampleDropsThoseOlderThanTwoHours() {
        long now = System.currentTimeMillis();
        ChargeHistoryDao.insertRecord(sample(30, now - 121 * MIN));
        ChargeHistoryDao.insertRecord(sample(35, now - 119 * MIN));
        battery(app, 50, 100, 0);
        List<ChargeSample> rows = stored();
        assertEquals(2, rows.size());
        assertEquals(35f, rows.get(0).getQuantity(), 0.001f);
        assertEquals(50f, rows.get(1).getQuantity(), 0.001f);

        ChargeHistoryDao.insertRecord(sample(30, now - 121 * MIN));
        battery(app, 50, 100, 0); // skipped: nothing stored, nothing dropped
        assertEquals(3, stored().size());
    }

    /**
     * Builds a sample with only quantity and time set, for inserting rows directly through the
     * DAO.
     */
    private static ChargeSample sample(float percent, long time) {
        ChargeSample s = new ChargeSample();
        s.setQuantity(percent);
        s.setTime(time);
        return s;
    }
}
