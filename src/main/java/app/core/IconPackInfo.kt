package app.core

/** An icon pack the user can pick: its label and the package that holds it. */
interface IconPackInfo {
    val packageName: String
    val label: String
}
