package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * A member tier of the shop, with the member's daily summary. It travels in bundles as its JSON.
 */
public class CrmMemberTier implements Parcelable {
    public Summary DailySummary;

    /** The member's spending. */
    public static class Summary {
        public double TradesSum;
    }

    public static final Creator<CrmMemberTier> CREATOR = new Creator<CrmMemberTier>() {
        @Override
        public CrmMemberTier createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), CrmMemberTier.class);
        }

        @Override
        public CrmMemberTier[] newArray(int size) {
            return new CrmMemberTier[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
