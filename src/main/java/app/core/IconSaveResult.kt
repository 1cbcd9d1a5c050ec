package app.core

/** Outcome of an icon export: icons saved and icons skipped (empty or undecodable). */
data class IconSaveResult(val saved: Int, val skipped: Int)
