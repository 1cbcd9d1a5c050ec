/*
 * Dialog action that marks the shared holder as requested and then runs its request, if there is
 * one.
 */
package app.core;

import kotlin.jvm.functions.Function3;

/** Loading-dialog body: kind 7 sends the data request. */
public final class DataRequestAction implements Function3 {
    public final DataRequestHolder holder;
    public final int kind;

    public DataRequestAction(DataRequestHolder holder, Object completion, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        // The flag is set before the run, so it reads true even when request is null or the run
        // throws.
        this.holder.requested = true;
        if (this.holder.request != null) {
            this.holder.request.run();
        }
        return kotlin.Unit.INSTANCE;
    }
}
