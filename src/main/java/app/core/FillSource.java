/*
 * Exposes an UpdateSink through getSink.
 */
package app.core;

public interface FillSource {
    UpdateSink getSink();
}
