package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads what ParcelWriter wrote; unknown fields are skipped. */
public final class IntentParcelCreator implements Parcelable.Creator<IntentParcel> {
    public final int kind;

    public IntentParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final IntentParcel createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        int end = parcel.dataPosition() + ParcelWriter.readSize(parcel, header);
        PendingIntent intent = null;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int size = ParcelWriter.readSize(parcel, fieldHeader);
            int fieldEnd = parcel.dataPosition() + size;
            if ((fieldHeader & 0xFFFF) == 1) {
                intent = PendingIntent.CREATOR.createFromParcel(parcel);
            }
            parcel.setDataPosition(fieldEnd);
        }
        return new IntentParcel(intent);
    }

    @Override
    public final IntentParcel[] newArray(int size) {
        return new IntentParcel[size];
    }
}
