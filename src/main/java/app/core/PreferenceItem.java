/*
 * Holds one settings row before it is built; build(context) turns it into a Preference that points
 * back to this item.
 */
package app.core;

import android.content.Context;

/** One settings row before it is built: texts given as resource ids or as resolved text. */
public final class PreferenceItem {
    public final String key;
    public int titleRes;
    public CharSequence titleText;
    public int summaryRes;
    public CharSequence summaryText;
    public int iconRes;
    public BadgeIcon badgeIcon;
    public ClickAction clickAction;

    public PreferenceItem(String key) {
        this.key = key;
    }

    public Preference build(Context context) {
        Preference preference = new Preference(this.key);
        preference.item = this;
        // Resolved text wins over the resource id, and with neither the title stays null; the
        // summary follows the same order.
        preference.title = this.titleText != null ? this.titleText : this.titleRes != 0 ? context.getText(this.titleRes) : null;
        preference.summary = this.summaryText != null ? this.summaryText : this.summaryRes != 0 ? context.getText(this.summaryRes) : null;
        // A badge icon's drawable wins over iconRes; with neither, the icon stays null.
        if (this.badgeIcon != null) {
            preference.icon = this.badgeIcon.drawable;
        } else if (this.iconRes != 0) {
            preference.icon = context.getDrawable(this.iconRes);
        }
        preference.clickAction = this.clickAction;
        return preference;
    }
}
