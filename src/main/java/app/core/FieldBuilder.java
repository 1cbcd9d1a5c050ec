/*
 * A message with two int fields and presence bits: applyOffset sets bit 1 and applyLength sets bit
 * 2 of bitField0_, so after both calls bitField0_ is 3 even if both values are 0. dynamicMethod
 * answers the host's numbered requests.
 */
package app.core;

/** Message with an offset and a length. */
public final class FieldBuilder extends ViewModelHost {
    private static final FieldBuilder DEFAULT_INSTANCE = new FieldBuilder();
    public int bitField0_;
    public int offset_;
    public int length_;

    static {
        // Runs when the class loads, so the default instance is registered before any
        // dynamicMethod request can return it.
        ViewModelHost.registerDefaultInstance(FieldBuilder.class, DEFAULT_INSTANCE);
    }

    public static void applyOffset(FieldBuilder message, int value) {
        message.bitField0_ |= 1;
        message.offset_ = value;
    }

    public static void applyLength(FieldBuilder message, int value) {
        message.bitField0_ |= 2;
        message.length_ = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Cases 1, 4, 5 and 6 are handled; any other number throws UnsupportedOperationException,
        // with that number in the message.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new FieldBuilder();
            case 5:
                return new FieldSetterBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("method " + method);
        }
    }
}
