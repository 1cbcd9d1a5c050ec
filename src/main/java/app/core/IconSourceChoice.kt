package app.core

/** An icon source picked for the launcher's icons. */
data class IconSourceChoice(val source: IconSource)
