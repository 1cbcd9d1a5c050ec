package app.core

/** Icon sizes. */
interface IconSizes
