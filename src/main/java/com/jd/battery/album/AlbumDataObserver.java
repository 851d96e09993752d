/*
 * Passes change and invalidation events from the outer concatenated adapter on to the AlbumAdapter
 * that registered it, whose own observers then refresh.
 */
package com.jd.battery.album;

import android.database.DataSetObserver;

final class AlbumDataObserver extends DataSetObserver {
    final AlbumAdapter album;

    AlbumDataObserver(AlbumAdapter album) {
        super();
        this.album = album;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        album.notifyDataSetChanged();
    }

    @Override
    public final void onInvalidated() {
        super.onInvalidated();
        album.notifyDataSetInvalidated();
    }
}
