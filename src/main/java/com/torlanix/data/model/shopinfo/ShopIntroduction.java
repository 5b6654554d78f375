package com.torlanix.data.model.shopinfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop's introduction: its name, a description and pictures.
 */
public class ShopIntroduction implements Parcelable {
    public String ShopName;
    public String Description;
    public List<String> ImageUrls = new ArrayList<>();

    public static final Creator<ShopIntroduction> CREATOR = new Creator<ShopIntroduction>() {
        @Override
        public ShopIntroduction createFromParcel(Parcel in) {
            ShopIntroduction introduction = new ShopIntroduction();
            introduction.ShopName = in.readString();
            introduction.Description = in.readString();
            in.readStringList(introduction.ImageUrls);
            return introduction;
        }

        @Override
        public ShopIntroduction[] newArray(int size) {
            return new ShopIntroduction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ShopName);
        dest.writeString(Description);
        dest.writeStringList(ImageUrls);
    }
}
