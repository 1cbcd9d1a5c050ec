/*
 * Immutable named encoding that is passed to TransportProvider.send.
 */
package app.core;

public final class TransportEncoding {
    public final String name;

    public TransportEncoding(String name) {
        this.name = name;
    }
}
