package app.core

/** Gives the icon factory. */
interface IconFactoryProvider
