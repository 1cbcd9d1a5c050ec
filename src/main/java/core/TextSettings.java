package core;

/** The launcher's text settings. */
public interface TextSettings {
}
