package app.core

/** The icon packs' icons. */
interface IconRepository : IconMapper
