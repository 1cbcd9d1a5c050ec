/*
 * A process-wide atomic counter starting at 1, shared through one static field.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong(1);

    private IdGenerator() {
    }
}
