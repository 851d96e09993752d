/*
 * Parcelable.Creator for HelpEntity: createFromParcel rebuilds one entity from the Parcel, and
 * newArray returns a null-filled HelpEntity array of the requested size.
 */
package com.jd.battery.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * HelpEntity的Parcelable创建类
 * 
 */
final class HelpEntityCreator implements Parcelable.Creator
{

    // 从parcel填充对象
    @Override
    public final Object createFromParcel(final Parcel source)
    {
        return new HelpEntity(source, (byte) 0);
    }

    // 创建新的数组
    @Override
    public final Object[] newArray(final int size)
    {
        return new HelpEntity[size];
    }

}
