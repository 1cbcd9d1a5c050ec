package app.core

/** Identifies an icon pack. */
interface IconPackDescriptor
