package app.core

/** Tells stored icon pack configs (JSON objects) from plain pack names. */
object SerializedConfig {
    fun isValid(text: String): Boolean = text.trimStart().startsWith("{")
}
