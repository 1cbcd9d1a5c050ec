package app.core

import android.content.Context

/** Request to list the user's themes. */
class ThemeSectionRequest(@JvmField val context: Context)
