/*
 * Turns an OptionsDialog's rows into views in a vertical LinearLayout, scrolled inside a
 * BottomSheetDialog, and shows it. Option rows become RadioButtons kept in a map, so a click can
 * redraw every mark after select. Their icons and select actions run as coroutines in the
 * lifecycleScope of the AppContextProvider found by unwrapping the context. Footer rows and any
 * other types add no view.
 */
package app.core

import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import dralalio.launcher.R
import kotlinx.coroutines.launch

/** Shows an [OptionsDialog] as a bottom sheet: its rows in order; a button runs its action and closes the sheet. */
object OptionsDialogSheet {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(dialog: OptionsDialog, onDismiss: () -> Unit): BottomSheetDialog {
        val context = dialog.context
        var host = context
        // Unwraps ContextWrapper layers until an AppContextProvider is found; if none turns up,
        // the cast below throws ClassCastException.
        while (host !is AppContextProvider && host is ContextWrapper) host = host.baseContext
        val provider = host as AppContextProvider
        // material16 sets the side padding; half of it is used top and bottom, and twice it is the
        // icon size.
        val padding = context.resources.getDimensionPixelSize(R.dimen.material16)
        val sheet = BottomSheetDialog(context)
        val body = LinearLayout(context)
        body.orientation = LinearLayout.VERTICAL
        fun text(value: CharSequence?, size: Float) = TextView(context).apply {
            text = value
            textSize = size
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        // The title row is always added, even when the title is null, at 20sp; headers and texts
        // use 14sp.
        body.addView(text(dialog.title, 20f))
        // Lets a click reset every radio button from its option's selected flag, because separate
        // RadioButtons do not uncheck each other.
        val options = mutableMapOf<OptionsDialog.Option, RadioButton>()
        for (row in dialog.rows) {
            val view: View = when (row) {
                is OptionsDialog.Layout -> LayoutInflater.from(context).inflate(row.layoutRes, body, false).also { (row.binder as (View) -> Unit)(it) }
                is OptionsDialog.Header -> text(row.text, 14f)
                is OptionsDialog.Text -> text(row.text, 14f)
                is OptionsDialog.Button -> Button(context).apply {
                    text = row.text
                    tag = "button_primary"
                    // A button's action is a no-argument function. It runs first, and then the
                    // sheet closes, which calls onDismiss.
                    setOnClickListener {
                        (row.action as () -> Unit)()
                        sheet.dismiss()
                    }
                }
                is OptionsDialog.Option -> RadioButton(context).apply {
                    text = row.text
                    tag = row.value
                    isChecked = row.selected
                    options[row] = this
                    (row.icon as? suspend (android.content.Context) -> Any?)?.let { icon ->
                        provider.lifecycleScope.launch {
                            // The icon must return a Drawable. It loads asynchronously after the
                            // row is built and is bounded to a square of twice the padding.
                            val drawable = icon(context) as Drawable
                            val size = padding * 2
                            drawable.setBounds(0, 0, size, size)
                            setCompoundDrawablesRelative(drawable, null, null, null)
                        }
                    }
                    setOnClickListener {
                        // select updates the dialog's selected flags before the action starts, so
                        // the redraw on the next line matches them.
                        val action = dialog.select(row) as suspend (AppContextProvider) -> Unit
                        options.forEach { (option, button) -> button.isChecked = option.selected }
                        // The action runs asynchronously, and the sheet stays open.
                        provider.lifecycleScope.launch { action(provider) }
                    }
                }
                else -> continue
            }
            body.addView(view)
        }
        // The scroll view wraps the whole body, title included, so long lists fit on screen.
        val scroll = NestedScrollView(context)
        scroll.addView(body)
        sheet.setContentView(scroll)
        // onDismiss runs on every dismissal, whether from a button or otherwise.
        sheet.setOnDismissListener { onDismiss() }
        sheet.show()
        // The shown sheet is returned so the caller can dismiss it.
        return sheet
    }
}
