package app.core;

/** Lite message. */
public abstract class ViewModelHost extends ProtoMessage {
}
