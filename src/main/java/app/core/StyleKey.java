/*
 * Immutable key naming a font together with bold and italic flags. equals requires the exact class
 * and compares font names with TextUtils.equals, which treats two nulls as equal. hashCode mixes
 * the name through Registry.hashString and adds each flag as 1231 or 1237, the values
 * Boolean.hashCode uses.
 */
package app.core;

import android.text.TextUtils;

public final class StyleKey {
    public final boolean bold;
    public final String fontName;
    public final boolean italic;

    public StyleKey(String fontName, boolean bold, boolean italic) {
        this.fontName = fontName;
        this.bold = bold;
        this.italic = italic;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && o.getClass() == StyleKey.class) {
            StyleKey styleKey = (StyleKey) o;
            if (TextUtils.equals(this.fontName, styleKey.fontName) && this.bold == styleKey.bold && this.italic == styleKey.italic) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((Registry.hashString(31, this.fontName, 31) + (this.bold ? 1231 : 1237)) * 31) + (this.italic ? 1231 : 1237);
    }
}
