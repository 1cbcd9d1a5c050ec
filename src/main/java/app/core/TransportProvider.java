/*
 * One method, send, taking a name, an encoding and an untyped transformer.
 */
package app.core;

public interface TransportProvider {
    Object send(String name, TransportEncoding encoding, Object transformer);
}
