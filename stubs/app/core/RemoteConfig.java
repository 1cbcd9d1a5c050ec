// Stand-in for the remote-config service, which can't be had here: no value comes from a server;
// it serves the onboarding experiments' variants, the sleep survey's address and the flags'
// defaults (location choice off, sensors and monospace error details on), and every other key
// reads its default.
package app.core;

import java.util.HashMap;
import java.util.List;

/** Remote configuration values. */
public final class RemoteConfig {
    public final HashMap<String, Double> doubles = new HashMap<>();

    public static double getDouble(RemoteConfig config, String key) {
        Double value = config.doubles.get(key);
        return value == null ? 0.0 : value;
    }
    public final HashMap<String, Object> values = new HashMap<>();
    public final ListenerList updates = new ListenerList();

    /** The onboarding experiments' values and the survey address this stand-in serves. */
    public RemoteConfig() {
        this.values.put("onboarding_get_used_to_it", "default");
        this.values.put("onboarding_set_as_default_prompt", "system_preview");
        this.values.put("onboarding_value_explainer", "story");
        this.values.put("sleep_survey_v1_url", "https://survey.homescreen.example/sleep_survey_v1");
        this.values.put("location_choice", false);
        this.values.put("sensors_enabled", true);
        this.values.put("monospace_enabled", true);
    }

    public final String getString(String key) {
        return (String) this.values.get(key);
    }

    public final Long getLong(String key) {
        return (Long) this.values.get(key);
    }

    public final List<Long> getList(String key) {
        return (List<Long>) this.values.get(key);
    }
}
