package app.core;

import kotlin.jvm.functions.Function1;

/** An option row's icon (kinds 3 to 6): these styles draw none, so the row shows its text only. */
public final class OptionAction implements Function1<Object, Object> {
    public final IconPickerState state;
    public final IconPackSource source;
    public final Enum option;
    public final int kind;

    public OptionAction(IconPickerState state, IconPackSource source, Enum option, Object continuation, int kind) {
        this.state = state;
        this.source = source;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context) {
        return null;
    }
}
