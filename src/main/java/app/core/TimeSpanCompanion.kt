/*
 * Open, empty base class; TimeSpan's companion object extends it.
 */
package app.core

open class TimeSpanCompanion
