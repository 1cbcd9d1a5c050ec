package core;

import android.graphics.drawable.Drawable;

/** An icon section; drawable is the icon tinted with tintColor, made when first drawn. */
public final class IconSection extends Section {
    public final int iconRes;
    public Integer tintColor;
    public Drawable drawable;

    public IconSection(int iconRes) {
        this.iconRes = iconRes;
    }
}
