/*
 * Generated-style message holding an integer level and a millisecond timestamp, each with its own
 * presence bit. The static initializer creates one default instance and registers it with
 * ProtoMessage. That instance is the prototype for newBuilder and for the lazily built parser.
 * dynamicMethod answers the message runtime's numbered requests, such as making a new instance, a
 * builder, the default instance or the parser.
 */
package app.core;

public final class LevelTimestamp extends ProtoMessage {
    private static final LevelTimestamp DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    /**
     * Presence bits: 1 marks level as set and 2 marks timestampMillis as set; hasLevel and
     * hasTimestampMillis read them.
     */
    private int bitField0_;
    private int level_;
    private long timestampMillis_;

    public static LevelTimestampBuilder newBuilder() {
        return (LevelTimestampBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        LevelTimestamp defaultInstance = new LevelTimestamp();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(LevelTimestamp.class, defaultInstance);
    }

    public final int getLevel() {
        return this.level_;
    }

    public final long getTimestampMillis() {
        return this.timestampMillis_;
    }

    public final void setLevel(int value) {
        // Setting a field always marks it present, even when the value is zero, so hasLevel is
        // then true.
        this.bitField0_ |= 1;
        this.level_ = value;
    }

    public final void setTimestampMillis(long value) {
        this.bitField0_ |= 2;
        this.timestampMillis_ = value;
    }

    public final boolean hasLevel() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasTimestampMillis() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // app.core.ProtoMessage
    public final Object dynamicMethod(int methodToInvoke) {
        // Request numbers start at one, so subtracting one maps, for example, request 7 to case 6,
        // the parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LevelTimestamp();
            case 4:
                return new LevelTimestampBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so a parser published inside the
                // lock is visible to other threads. The re-read under the lock stops two threads
                // from each building one.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (LevelTimestamp.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultProtoParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
