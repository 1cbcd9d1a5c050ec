package app.core

import android.content.Context

/** Content of an option sheet: a title, options in groups, and what confirming does. */
class OptionSheet(val context: Context) {
    class Option(
        val value: Any?,
        val text: CharSequence,
        val icon: Any?,
        val onClick: OptionClickHandler,
        var selected: Boolean,
        val group: OptionGroup,
    )

    var titleText: CharSequence? = null
    val options = mutableListOf<Option>()
    var onConfirm: (() -> Unit)? = null

    fun setTitle(title: CharSequence) {
        this.titleText = title
    }

    fun addOption(value: Any?, text: CharSequence, icon: Any? = null, onClick: OptionClickHandler, selected: Boolean, group: OptionGroup) {
        options += Option(value, text, icon, onClick, selected, group)
    }

    /** Picks [option]: in a single-choice group the others are unselected; then its handler runs. */
    fun click(option: Option) {
        if (option.group.singleChoice) {
            options.filter { it.group === option.group }.forEach { it.selected = false }
        }
        option.selected = true
        option.onClick.invoke()
    }

    fun confirm() {
        onConfirm?.invoke()
    }
}
