package app.core

/** The installed packages. */
interface PackageStore
