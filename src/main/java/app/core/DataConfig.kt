package app.core

import androidx.media3.datasource.DataSource

/** Where video data is read from. */
class DataConfig(@JvmField val dataSourceFactory: DataSource.Factory)
