package app.core;

/** The Extras key of the dialog descriptor. */
public final class DescriptorKeyHolder {
    public static final ExtrasKey key = new ExtrasKey();
}
