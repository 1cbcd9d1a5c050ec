/*
 * Collects the rows of one settings group and turns them into a group Preference. A PreferenceItem
 * is built against the builder's context as soon as it is added, so its texts are resolved then,
 * not in build(). build() copies title, summary, icon, visibility, header flag and the children
 * into a new Preference, with a resource id of 0 giving null.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Collects the rows of one settings group and builds the group. */
public final class PreferenceGroupBuilder {
    public final Context context;
    public final String key;
    public int titleRes;
    public int summaryRes;
    public int iconRes;
    public boolean collapsible = true;
    public boolean nested;
    public boolean showHeader = true;
    public boolean visible = true;
    public final List<Preference> children = new ArrayList<>();

    public PreferenceGroupBuilder(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    /**
     * A child builder takes only the parent's context; the parent's flags and children are not
     * copied.
     */
    public PreferenceGroupBuilder(PreferenceGroupBuilder parent, String key) {
        this(parent.context, key);
    }

    public void add(PreferenceItem item) {
        this.children.add(item.build(this.context));
    }

    public void add(Preference preference) {
        this.children.add(preference);
    }

    public Preference build() {
        Preference group = new Preference(this.key);
        group.title = this.titleRes != 0 ? this.context.getText(this.titleRes) : null;
        group.summary = this.summaryRes != 0 ? this.context.getText(this.summaryRes) : null;
        group.icon = this.iconRes != 0 ? this.context.getDrawable(this.iconRes) : null;
        group.visible = this.visible;
        group.showHeader = this.showHeader;
        group.children.addAll(this.children);
        return group;
    }
}
