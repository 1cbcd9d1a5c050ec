/*
 * Parcelable holder for one PendingIntent, which writeToParcel stores as field 1 between a begun
 * and an ended header.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcel extends ParcelableBase {
    public final PendingIntent intent;
    public static final Parcelable.Creator<IntentParcel> CREATOR = new IntentParcelCreator(9);

    public IntentParcel(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here must be handed to endHeader once every field has been written.
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, intent, flags);
        ParcelWriter.endHeader(dest, header);
    }
}
