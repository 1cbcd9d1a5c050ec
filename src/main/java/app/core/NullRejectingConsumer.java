/*
 * A Consumer whose accept never returns normally: null input reads MeasurementBridge.measurement
 * and then throws a NullPointerException through throw null, and any other input throws
 * ClassCastException.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzvr;

import java.util.function.Consumer;

public final class NullRejectingConsumer implements Consumer {
    @Override
    public final void accept(Object object) {
        if (object == null) {
            zzvr measurement = MeasurementBridge.measurement;
            throw null;
        }
        throw new ClassCastException();
    }
}
