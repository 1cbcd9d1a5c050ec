package app.core

import android.content.Context

/** Request of one themes section: 0 the user's themes, 1 the community themes. */
class ThemeSectionRequest(@JvmField val context: Context, @JvmField val section: Int)
