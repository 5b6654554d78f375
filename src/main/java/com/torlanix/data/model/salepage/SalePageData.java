package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The data of one sale page.
 */
public class SalePageData implements Parcelable {
    public int Id;
    public String Title;
    public String ShopName;

    public static final Creator<SalePageData> CREATOR = new Creator<SalePageData>() {
        @Override
        public SalePageData createFromParcel(Parcel in) {
            SalePageData data = new SalePageData();
            data.Id = in.readInt();
            data.Title = in.readString();
            data.ShopName = in.readString();
            return data;
        }

        @Override
        public SalePageData[] newArray(int size) {
            return new SalePageData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Title);
        dest.writeString(ShopName);
    }
}
