/*
 * Holds a set of boolean switches plus per-key maps and sparse boolean flags. The no-argument
 * constructor sets every switch to true with empty containers, and the other copies everything
 * from a ConfigParameters instance. The copy gets its own map and flag containers, so adding or
 * removing entries on one side does not change the other.
 */
package app.core;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;

public final class ConfigState extends BaseConfig {
  public final boolean enabledA;
  public final boolean enabledB;
  public final boolean enabledC;
  public final boolean enabledD;
  /**
   * This is the only switch that is not final, so it can change after construction.
   */
  public boolean mutableFlag;
  public final boolean enabledE;
  public final boolean enabledF;
  public final SparseArray mapsByKey;
  public final SparseBooleanArray flags;

  public ConfigState() {
    this.mapsByKey = new SparseArray();
    this.flags = new SparseBooleanArray();
    this.enabledA = true;
    this.enabledB = true;
    this.enabledC = true;
    this.enabledD = true;
    this.mutableFlag = true;
    this.enabledE = true;
    this.enabledF = true;
  }

  /**
   * Fields set by copyFrom come first, then the switches, the maps and the flags are copied one by
   * one.
   */
  public ConfigState(ConfigParameters other) {
    super(0);
    copyFrom(other);
    this.enabledA = other.enabledA;
    this.enabledB = other.enabledB;
    this.enabledC = other.enabledC;
    this.enabledD = other.enabledD;
    this.mutableFlag = other.mutableFlag;
    this.enabledE = other.enabledE;
    this.enabledF = other.enabledF;
    SparseArray otherMaps = other.mapsByKey;
    SparseArray newMaps = new SparseArray();
    // Copy each map so the new state does not share them with the source
    for (int i = 0; i < otherMaps.size(); i++) {
      int key = otherMaps.keyAt(i);
      Map original = (Map) otherMaps.valueAt(i);
      // A new HashMap copies the entries, but the key and value objects stay shared with the
      // source.
      newMaps.put(key, new HashMap(original));
    }
    this.mapsByKey = newMaps;
    this.flags = other.flags.clone();
  }
}
