package app.core

/** deferVideoLoading: videos are prepared only when asked for, not when their view is made. */
class AppSettingsImpl(@JvmField var deferVideoLoading: Boolean) : AppSettings
