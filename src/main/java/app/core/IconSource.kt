package app.core

import java.util.regex.Pattern

/** Where app icons come from (an Anycons style, an icon pack, ...). */
abstract class IconSource(val source: IconSet, val supportsShape: Boolean) {
    companion object {
        /** Runs of characters not kept in exported file names. */
        @JvmField
        val pattern: Pattern = Pattern.compile("[^A-Za-z0-9]+")
    }
}
