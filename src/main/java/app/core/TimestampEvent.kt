/*
 * Wraps one long time value, exposed to Java as a plain field.
 */
package app.core

class TimestampEvent(@JvmField val time: Long)
