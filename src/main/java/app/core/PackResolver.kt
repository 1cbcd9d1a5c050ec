package app.core

import android.content.Context
import android.content.pm.PackageManager

/** Finds an installed icon pack by package name; null when it is not installed. */
class PackResolver(private val context: Context) {
    fun resolve(packageName: String): InstalledIconPack? {
        val pm = context.packageManager
        return try {
            val info = pm.getApplicationInfo(packageName, 0)
            InstalledIconPack(packageName, info.loadLabel(pm).toString())
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
