package app.core;

/** Listener an item hands to the list that shows it. */
public interface ItemListener {}
