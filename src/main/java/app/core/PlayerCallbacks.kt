/*
 * Empty interface that declares no members.
 */
package app.core

interface PlayerCallbacks
