/*
 * Runs the delayed section refreshes that AlbumAdapter.onFilesReceived posts: what 0, 1 and 2 pick
 * the day, month and year section adapters.
 */
package com.jd.battery.album;

import android.os.Handler;
import android.os.Message;

final class AlbumHandler extends Handler {
    final AlbumAdapter album;

    AlbumHandler(AlbumAdapter album) {
        super();
        this.album = album;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // Drops pending duplicates of the same what first, so a burst of batches gives one
                // notify.
                removeMessages(0);
                album.dayAdapter.notifyDataSetChanged();
                break;
            case 1:
                removeMessages(1);
                album.monthAdapter.notifyDataSetChanged();
                break;
            case 2:
                removeMessages(2);
                album.yearAdapter.notifyDataSetChanged();
                break;
        }
    }
}
