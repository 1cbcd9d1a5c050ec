package app.core

import android.view.View

internal class FlagBranchCoroutine(
    private val requestCode: Int,
    private val resultCode: Boolean,
    private val positiveBranch: suspend (LauncherDialog, Boolean) -> Unit,
    private val negativeBranch: (suspend (LauncherDialog) -> Unit)?,
) : suspend (LauncherDialog, View) -> Unit {
    override suspend fun invoke(target: LauncherDialog, view: View) {
        // Variant 0 reports true when the flag is unset; other variants report false when it is set.
        val matched = requestCode == 0
        // The positive branch runs only when matched differs from resultCode, e.g. requestCode 0
        // with resultCode false; otherwise the negative branch runs if present.
        if (matched != resultCode) {
            positiveBranch(target, matched)
        } else {
            negativeBranch?.invoke(target)
        }
    }
}
