package app.core

/** Provides icons. */
interface IconProvider
