/*
 * Holds one mutable static reference of the measurement library's zzvr type, shared by the whole
 * process.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzvr;

public final class MeasurementBridge {
    public static zzvr measurement;
}
