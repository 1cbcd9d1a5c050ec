package app.core;

/** Long-press handler of an option row. */
public interface OptionDecoration {
}
