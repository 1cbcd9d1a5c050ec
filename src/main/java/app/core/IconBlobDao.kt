package app.core

import androidx.room.RoomDatabase

/** The app icon blobs kept in the App table. */
class IconBlobDao(@JvmField val db: RoomDatabase)
