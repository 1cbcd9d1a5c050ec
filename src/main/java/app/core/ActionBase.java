package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;

/** An item action the launcher model can store: its spec, label, icon and the check that it can run. */
public abstract class ActionBase implements Node {
    public final LinkSpec spec;
    public final int id;
    public final String label;
    public final int iconRes;
    public final ConversionRef conversion;
    public final int kind;
    public final boolean flag;

    public ActionBase(LinkSpec spec, int id, String label, int iconRes, ConversionRef conversion, Object extra,
            int kind, boolean flag, Object extra2, int mask) {
        this.spec = spec;
        this.id = id;
        this.label = label;
        this.iconRes = iconRes;
        this.conversion = conversion;
        this.kind = kind;
        this.flag = flag;
    }

    public abstract boolean isSupported();

    /** Runs the action's check on the context; the result is whether it can run there. */
    public Object performConversion(Context context, boolean showToast, Continuation continuation) {
        return this.conversion.invoke(context, continuation);
    }
}
