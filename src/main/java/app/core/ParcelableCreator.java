/*
 * Creates Parcelable objects chosen by kind.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            // Only kind 17 is handled; it reads a ParcelableRange from the parcel.
            case 17:
                return new ParcelableRange(source);
            default:
                // Any other kind throws, in both createFromParcel and newArray.
                throw new IllegalStateException("ParcelableCreator kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 17:
                // Returns an array of nulls of the requested size.
                return new ParcelableRange[size];
            default:
                throw new IllegalStateException("ParcelableCreator kind " + this.kind);
        }
    }
}
