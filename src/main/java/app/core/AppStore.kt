package app.core

/** The launcher's apps. */
interface AppStore
