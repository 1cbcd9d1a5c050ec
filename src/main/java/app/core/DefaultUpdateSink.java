/*
 * Implements UpdateSink without adding any members of its own.
 */
package app.core;

public final class DefaultUpdateSink implements UpdateSink {
}
