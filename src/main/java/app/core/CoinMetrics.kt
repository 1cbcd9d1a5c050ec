package app.core

/** The coin's size in pixels. */
class CoinMetrics(@JvmField val sizePx: Int)
