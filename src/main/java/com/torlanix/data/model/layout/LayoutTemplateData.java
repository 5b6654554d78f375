package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A layout template the shop designed.
 */
public class LayoutTemplateData implements Parcelable {
    public static final Creator<LayoutTemplateData> CREATOR = new Creator<LayoutTemplateData>() {
        @Override
        public LayoutTemplateData createFromParcel(Parcel in) {
            return new LayoutTemplateData();
        }

        @Override
        public LayoutTemplateData[] newArray(int size) {
            return new LayoutTemplateData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
