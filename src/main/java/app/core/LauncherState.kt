package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The launcher's running state: its context, its scope and the popup layer. */
class LauncherState(val context: Context, val scope: CoroutineScope, val popupLazy: Lazy<Popup?>)
