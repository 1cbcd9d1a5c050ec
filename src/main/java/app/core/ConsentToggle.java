package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** Writes a switch's new state into its flag (kind 0 consent, 1 analytics). */
public final class ConsentToggle implements Function1 {
    public final Ref.BooleanRef flag;
    public final int kind;

    public ConsentToggle(Ref.BooleanRef flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        this.flag.element = (Boolean) checked;
        return Unit.INSTANCE;
    }
}
