package app.core;

/** An item shown by a list adapter. */
public class AdapterItem {
}
