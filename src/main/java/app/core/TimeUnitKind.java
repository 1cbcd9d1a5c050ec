/*
 * Three-constant enum tying each kind to the java.util.concurrent TimeUnit of the same name.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public enum TimeUnitKind {
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES);

    public final TimeUnit unit;

    TimeUnitKind(TimeUnit unit) {
        this.unit = unit;
    }
}
