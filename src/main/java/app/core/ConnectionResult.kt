/*
 * Three outcomes of a connection attempt: connected, already connected or failed.
 */
package app.core

enum class ConnectionResult { CONNECTED, ALREADY_CONNECTED, FAILED }
