/*
 * Holds two lazily created pools and one shared SHA-256 MessageDigest in static fields. The pools
 * are built by their factories on first access; the digest is created during class initialization.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class HashPools {
    public static final Lazy primaryPool = LazyKt.lazy(new ServiceFactory(15));
    public static final Lazy secondaryPool = LazyKt.lazy(new DefaultProvider(28));
    public static final MessageDigest sha256Digest;

    static {
        MessageDigest messageDigest;
        // If SHA-256 is unavailable, the checked exception is rethrown unchanged, so class
        // initialization fails rather than leaving the field null.
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw rethrow(e);
        }
        sha256Digest = messageDigest;
    }

    // Throws the given exception unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
