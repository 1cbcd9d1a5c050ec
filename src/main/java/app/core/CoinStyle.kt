package app.core

/** The look of the coin's number face. */
object CoinStyle
