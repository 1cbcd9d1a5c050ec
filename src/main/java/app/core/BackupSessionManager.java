/*
 * An interface with no members; implementers take on no methods.
 */
package app.core;

public interface BackupSessionManager {}
