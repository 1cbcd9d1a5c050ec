package app.core

import android.content.Context
import android.graphics.drawable.DrawableWrapper

/** The app icon as a drawable that can be tinted. */
class AppIconDrawable(context: Context, resId: Int) : DrawableWrapper(context.getDrawable(resId))
