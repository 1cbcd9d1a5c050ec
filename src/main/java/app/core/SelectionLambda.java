/*
 * A coroutine body that runs the stored action on the stored selection and then completes with
 * Unit.
 */
package app.core;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 16: runs a selection action on the selection. */
public final class SelectionLambda implements Function2 {
    public final SelectionActionHandler handler;
    public final SelectionAction action;
    public final Collection selection;
    public final int kind;

    public SelectionLambda(SelectionActionHandler handler, SelectionAction action, Collection selection, Object continuation, int kind) {
        this.handler = handler;
        this.action = action;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Nothing here suspends, so the action runs on the caller's thread before Unit is
        // returned.
        this.action.run(this.selection);
        return Unit.INSTANCE;
    }
}
