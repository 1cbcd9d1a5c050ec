/*
 * An interface with no members, implemented by AppSettingsImpl.
 */
package app.core

interface AppSettings
