/*
 * A title and message that can pass through a Parcel, written and read back as two strings.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One section of a changelog entry: a title and a message.
 */
public final class ChangelogSection implements Parcelable {
    public final String title;
    public final String message;

    public ChangelogSection(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel: title first, then message.
        dest.writeString(this.title);
        dest.writeString(this.message);
    }

    public static final Parcelable.Creator<ChangelogSection> CREATOR = new Parcelable.Creator<ChangelogSection>() {
        @Override
        public ChangelogSection createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first string read becomes the title.
            return new ChangelogSection(source.readString(), source.readString());
        }

        @Override
        public ChangelogSection[] newArray(int size) {
            return new ChangelogSection[size];
        }
    };
}
