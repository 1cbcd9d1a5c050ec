package app.core

/** Icon settings. */
interface IconSettings
