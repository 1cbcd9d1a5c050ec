package app.core

/** The icon slots with their icon preferences. */
class IconSlots(val preferences: IconPreferences)
