/*
 * A SerialDecoder that only passes its config and module to the superclass.
 */
package app.core;

public final class DefaultDecoder extends SerialDecoder {
    public DefaultDecoder(DecoderConfig config, ModuleHolder serializersModule) {
        super(config, serializersModule);
    }
}
