package core;

/** A section of the alphabet wave: a letter or an icon. */
public abstract class Section {
}
