/*
 * Shared loggers: an AppLogger tagged "Billing" and a debug LogTree tagged "Launcher".
 */
package app.core

object Logs {
    @JvmField val billing = AppLogger("Billing")
    @JvmField val DEFAULT = LogTree("Launcher")
}
