/*
 * Bridges OptionSheet to an AlertDialog. Labels come from the option texts, a tap goes through
 * OptionSheet.click, and OK goes through confirm. The suspended caller resumes when the dialog is
 * dismissed.
 */
package app.core

import android.app.AlertDialog
import android.content.Context
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Shows a sheet filled by [content] as a dialog and returns once it is dismissed. */
open class OptionSheetHostImpl(private val context: Context) : OptionSheetHost {
    open suspend fun showSheet(content: (OptionSheet) -> Unit) {
        val sheet = OptionSheet(context)
        content(sheet)
        suspendCancellableCoroutine { continuation ->
            val labels = sheet.options.map { it.text }.toTypedArray()
            val dialog = AlertDialog.Builder(context)
                .setTitle(sheet.titleText)
                .setSingleChoiceItems(labels, sheet.options.indexOfFirst { it.selected }) { _, which -> sheet.click(sheet.options[which]) }
                .setPositiveButton(android.R.string.ok) { _, _ -> sheet.confirm() }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
            // The isActive check stops a dismissal caused by cancellation from resuming a
            // continuation that was already cancelled.
            dialog.setOnDismissListener { if (continuation.isActive) continuation.resume(Unit) }
            // Cancelling the calling coroutine dismisses the dialog.
            continuation.invokeOnCancellation { dialog.dismiss() }
            dialog.show()
        }
    }
}
