/*
 * Base for decoders that turn a byte array into an object through a kotlinx KSerializer, using its
 * config and serializers module. Loading the class registers a RegistryItem once in its static
 * initializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public abstract class SerialDecoder {
   /**
    * Shared default instance with all ten config flags false and DefaultModule.INSTANCE.
    */
   public static final DefaultDecoder DEFAULT = new DefaultDecoder(new DecoderConfig(false, false, false, false, false, false, false, false, false, false), DefaultModule.INSTANCE);
   public final DecoderConfig config;
   public final ModuleHolder serializersModule;

   static {
      Registry.register(new RegistryItem(24));
   }

   public SerialDecoder(DecoderConfig config, ModuleHolder serializersModule) {
      this.config = config;
      this.serializersModule = serializersModule;
   }

   public final Object decodeBytes(KSerializer deserializer, byte[] bytes) {
      ByteInput input = new ByteInput(0);
      input.bytes = bytes;
      boolean strict = this.config.strict;
      StreamReader reader = new StreamReader();
      reader.input = input;
      reader.strict = strict;
      // Input, strict mode and start position are set before init runs, because init reads the
      // reader's prepared state.
      reader.position = -1;
      reader.init();
      // Each call decodes in a new DecodeSession over a new reader, so separate calls share no
      // reader state.
      return new DecodeSession(this, reader).decodeSerializableValue(deserializer);
   }
}
