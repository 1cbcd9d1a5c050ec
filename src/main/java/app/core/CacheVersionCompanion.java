/*
 * Companion object for CacheVersion, with no fields or methods.
 */
package app.core;

public final class CacheVersionCompanion {
}
