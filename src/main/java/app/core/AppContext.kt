package app.core

import android.content.Context
import android.content.pm.PackageManager

/** The application context with its package manager and icon pack resolver. */
class AppContext(val context: Context) {
    val packageManager: PackageManager get() = context.packageManager
    val packResolver = PackResolver(context)
}
