/*
 * Holds one TimestampEvent, exposed to Java as the field event.
 */
package app.core

class TimestampEventWrapper(@JvmField val event: TimestampEvent)
