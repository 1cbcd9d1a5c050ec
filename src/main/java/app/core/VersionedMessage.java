/*
 * Defines a message with one int version field and a presence bit, and registers its default
 * instance with ViewModelHost when the class loads. dynamicMethod answers numbered requests with
 * builders, instances or the message schema.
 */
package app.core;

public final class VersionedMessage extends ViewModelHost {
    private static final VersionedMessage DEFAULT_INSTANCE = new VersionedMessage();
    private int bitField0;
    private int version;

    static {
        ViewModelHost.registerDefaultInstance(VersionedMessage.class, DEFAULT_INSTANCE);
    }

    public static void setVersion(VersionedMessage versionedMessage, int i) {
        // Stores one less than the argument, so 3 becomes 2.
        versionedMessage.version = i - 1;
        // Bit 0 records that version has been set.
        versionedMessage.bitField0 |= 1;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests count from 1: 1 gives byte 1, 3 the message info, 4 a new message, 5 a builder,
        // 6 the default instance; 2 and all other values throw.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    throw null;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new VersionedMessage();
        }
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", VersionVerifier.INSTANCE});
    }
}
