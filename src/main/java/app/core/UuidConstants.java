/*
 * Holds a shared UUID constant, DEFAULT; the private constructor means the holder itself is never
 * instantiated.
 */
package app.core;

import java.util.UUID;

public final class UuidConstants {
    public static final UUID DEFAULT = new UUID(0L, 0L);

    private UuidConstants() {
    }
}
