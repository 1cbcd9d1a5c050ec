package app.core;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/** The options chosen for a generated icon pack, one per option type. */
public final class IconPackSource implements java.io.Serializable {
    public final Map<Class, Enum> choices = new LinkedHashMap<>();
    /** The style being customised. */
    public AnyconsConfig base;

    public IconPackSource(AnyconsConfig base) {
        this.base = base;
    }

    /** The style with the chosen options in place of its own. */
    public final AnyconsConfig config() {
        StringBuilder options = new StringBuilder();
        for (Enum<?> option : this.base.getOptions()) {
            options.append(options.length() == 0 ? "" : ",").append('"').append(this.choices.getOrDefault(option.getDeclaringClass(), option).name()).append('"');
        }
        return IconPackConfig.Companion.load("{\"id\":\"" + this.base.getId() + "\",\"options\":[" + options + "]}");
    }

    public final void choose(Enum option) {
        this.choices.put(option.getDeclaringClass(), option);
    }
}
