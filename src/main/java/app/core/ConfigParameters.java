package app.core;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

/** Mutable parameters a ConfigState is built from; every flag starts true. */
public class ConfigParameters extends BaseConfig {
    public boolean enabledA = true;
    public boolean enabledB = true;
    public boolean enabledC = true;
    public boolean enabledD = true;
    public boolean mutableFlag = true;
    public boolean enabledE = true;
    public boolean enabledF = true;
    public final SparseArray mapsByKey = new SparseArray();
    public final SparseBooleanArray flags = new SparseBooleanArray();
}
