/*
 * Splits the screen width into columns of a fixed item width separated by gaps, computing the
 * column count, leftover and padding once in the constructor; the getters only return those stored
 * values.
 */
package com.jd.battery.view;

import com.jd.battery.utils.DisplayHelper;

public final class ColumnGrid {

    private int columnCount;
    private int remainder;
    private int padding;
    private int gap;
    protected int itemWidth;

    public ColumnGrid(int itemWidth, int gap) {
        this.gap = gap;
        this.itemWidth = itemWidth;

        int width = DisplayHelper.getScreenWidth();

        // With width 1080, itemWidth 200 and gap 20 this gives 4 columns, remainder 0 and
        // padding 245.
        columnCount = (width - gap) / (itemWidth + gap);

        remainder = (width - gap) % columnCount;

        // Each column's share of the width left after the remainder and one gap, minus one more
        // gap.
        padding = (width - remainder - gap) / columnCount - gap;
    }

    public final int getColumnCount() {
        return columnCount;
    }

    public final int getRemainder() {
        return remainder;
    }

    public final int getPadding() {
        return padding;
    }

    public final int getGap() {
        return gap;
    }
}
