/*
 * Parcelable range of two longs. The Parcel constructor reads start and then end, in the same
 * order writeToParcel writes them. It checks that start is non-negative and that end is
 * non-negative or -1.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRange implements Parcelable {
    public static final Creator<ParcelableRange> CREATOR = new ParcelableCreator(17);
    public final long start;
    public final long end;

    public ParcelableRange(Parcel parcel) {
        long start = parcel.readLong();
        long end = parcel.readLong();
        // Both checks run before any field is assigned.
        RewardTextFactory.checkArgument(start >= 0);
        // -1 is allowed as the end value
        RewardTextFactory.checkArgument(end >= 0 || end == -1);

        this.start = start;
        this.end = end;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument fails instanceof, so it returns false.
        if (!(obj instanceof ParcelableRange)) {
            return false;
        } else {
            ParcelableRange that = (ParcelableRange) obj;
            return this.start == that.start && this.end == that.end;
        }
    }

    @Override
    public final int hashCode() {
        // Each long is truncated to int before mixing: start 2, end 5 gives 2 * 961 + 5 = 1927.
        return (int) this.start * 961 + ((int) this.end);
    }

    @Override
    public final void writeToParcel(Parcel source, int flags) {
        source.writeLong(this.start);
        source.writeLong(this.end);
    }
}
