/*
 * Looks fragments up by their who string; an unknown key returns null.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public final class FragmentStore {
    public final Map<String, FragmentEntry> fragments = new HashMap<>();

    public FragmentEntry findByWho(String who) {
        return this.fragments.get(who);
    }
}
