package app.core

/** Stored icon preferences. */
interface IconPreferences
