package app.core

import java.util.regex.Pattern

/** Where app icons come from (an Anycons style, an icon pack, ...). */
abstract class IconSource(val source: IconSet, val supportsShape: Boolean) {
    /** The style or pack shown (for example an AnyconsVariant); sources of one kind and variant are equal. */
    open val variant: Any? get() = null

    override fun equals(other: Any?) = other != null && other.javaClass == javaClass && (other as IconSource).variant == variant

    override fun hashCode() = javaClass.hashCode() * 31 + (variant?.hashCode() ?: 0)

    companion object {
        /** Runs of characters not kept in exported file names. */
        @JvmField
        val pattern: Pattern = Pattern.compile("[^A-Za-z0-9]+")
    }
}
