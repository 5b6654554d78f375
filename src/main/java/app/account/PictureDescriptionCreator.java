/*
 * A Parcelable.Creator for PictureDescription. createFromParcel hands the parcel to
 * PictureDescription's (Parcel, byte) constructor, and newArray returns an array of nulls of the
 * asked size.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.product.LargePicturePagerActivity.PictureDescription;

/**
 * Reads a {@link PictureDescription} back from a parcel.
 */
public final class PictureDescriptionCreator implements Parcelable.Creator<PictureDescription> {

    @Override
    public PictureDescription createFromParcel(Parcel parcel) {
        return new PictureDescription(parcel, (byte) 0);
    }

    @Override
    public PictureDescription[] newArray(int size) {
        return new PictureDescription[size];
    }
}
