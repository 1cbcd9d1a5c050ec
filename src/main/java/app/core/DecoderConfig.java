/*
 * Holds ten CBOR flags and turns them into a kotlinx.serialization Cbor instance. toCbor starts
 * from Cbor.Default, copies each flag onto the builder and attaches the given serializers module.
 * Each flag maps to the builder setting of the same name, except strict, which sets
 * verifyObjectTags. DecodeSession calls toCbor once for every value it decodes.
 */
package app.core;

import kotlin.Unit;
import kotlinx.serialization.cbor.Cbor;
import kotlinx.serialization.cbor.CborKt;
import kotlinx.serialization.modules.SerializersModule;

/** CBOR format flags; strict is the check of object tags while reading. */
public final class DecoderConfig {
    public final boolean encodeDefaults;
    public final boolean ignoreUnknownKeys;
    public final boolean encodeKeyTags;
    public final boolean encodeValueTags;
    public final boolean encodeObjectTags;
    public final boolean verifyKeyTags;
    public final boolean verifyValueTags;
    /**
     * toCbor reads this only as the verifyObjectTags setting, so it does not switch any other
     * check.
     */
    public final boolean strict;
    public final boolean useDefiniteLengthEncoding;
    public final boolean preferCborLabelsOverNames;

    public DecoderConfig(boolean encodeDefaults, boolean ignoreUnknownKeys, boolean encodeKeyTags, boolean encodeValueTags, boolean encodeObjectTags, boolean verifyKeyTags, boolean verifyValueTags, boolean strict, boolean useDefiniteLengthEncoding, boolean preferCborLabelsOverNames) {
        this.encodeDefaults = encodeDefaults;
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.encodeKeyTags = encodeKeyTags;
        this.encodeValueTags = encodeValueTags;
        this.encodeObjectTags = encodeObjectTags;
        this.verifyKeyTags = verifyKeyTags;
        this.verifyValueTags = verifyValueTags;
        this.strict = strict;
        this.useDefiniteLengthEncoding = useDefiniteLengthEncoding;
        this.preferCborLabelsOverNames = preferCborLabelsOverNames;
    }

    public final Cbor toCbor(SerializersModule module) {
        // Cbor.Default supplies the starting settings, and every flag here then overwrites its
        // matching setting. Only settings not named below keep Default's values.
        return CborKt.Cbor(Cbor.Default, builder -> {
            builder.setEncodeDefaults(this.encodeDefaults);
            builder.setIgnoreUnknownKeys(this.ignoreUnknownKeys);
            builder.setEncodeKeyTags(this.encodeKeyTags);
            builder.setEncodeValueTags(this.encodeValueTags);
            builder.setEncodeObjectTags(this.encodeObjectTags);
            builder.setVerifyKeyTags(this.verifyKeyTags);
            builder.setVerifyValueTags(this.verifyValueTags);
            builder.setVerifyObjectTags(this.strict);
            builder.setUseDefiniteLengthEncoding(this.useDefiniteLengthEncoding);
            builder.setPreferCborLabelsOverNames(this.preferCborLabelsOverNames);
            // The module comes from the caller rather than from a field, so one config can be
            // paired with different modules.
            builder.setSerializersModule(module);
            // Called from Java, the builder block is a Kotlin Function1 and must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
