package app.core

/** Icon settings. */
interface IconSettings {
    /** Holds the shape selection of the icon customisation in progress. */
    val holder: SelectionHolder
}
