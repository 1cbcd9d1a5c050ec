package app.core;

/** Transport channel. */
public abstract class ChannelImpl {
}
