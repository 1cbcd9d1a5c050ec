package app.core;

/** A group of dialog options that form one choice. */
public interface OptionHandler {
}
