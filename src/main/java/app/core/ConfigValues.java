package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Remotely configured values by key; a key never fetched has no value. */
public final class ConfigValues {
  public final Map<String, List<String>> stringLists = new HashMap<>();

  public List getStringList(String key) {
    return this.stringLists.get(key);
  }
}
