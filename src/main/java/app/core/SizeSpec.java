package app.core;

import android.app.Person;
import android.os.Parcelable;

public final class SizeSpec {
    private SizeSpec() {}

    public static Person asPerson(Parcelable value) {
        return value instanceof Person ? (Person) value : null;
    }
}
