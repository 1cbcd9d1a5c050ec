/*
 * Mutable spring parameters, plus two unrelated static helpers: one logs a missing key, the other
 * narrows a Parcelable to Person.
 */
package app.core;

import android.app.Person;
import android.os.Parcelable;

/** A spring: final position, damping ratio and stiffness. */
public final class SizeSpec {
    public float finalPosition;
    public float dampingRatio = 0.5f;
    public float stiffness = 1500.0f;

    /**
     * Defaults to a final position of 1.0, with damping 0.5 and stiffness 1500.
     */
    public SizeSpec() {
        this(1.0f);
    }

    public SizeSpec(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public void setDampingRatio(float dampingRatio) {
        this.dampingRatio = dampingRatio;
    }

    public void setStiffness(float stiffness) {
        this.stiffness = stiffness;
    }

    /** Logs a value that has no entry. */
    public static void reportMissing(Object key) {
        CoroutineGuard.log("No entry for " + key);
    }

    public static Person asPerson(Parcelable value) {
        // Returns null both for null and for any value that is not a Person.
        return value instanceof Person ? (Person) value : null;
    }
}
