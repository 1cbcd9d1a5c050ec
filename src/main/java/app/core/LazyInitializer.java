/*
 * When invoked, returns a fresh insertion-ordered copy of one of the presenter's item-state sets,
 * chosen by kind.
 */
package app.core;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;

/** The presenter's item sets, read once: 0 hidden items, 1 suggested items. */
public final class LazyInitializer implements Function0 {
    public final AppOptionsPresenter presenter;
    public final int kind;

    public LazyInitializer(AppOptionsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The cast expects the presenter's itemState to be an ItemStateImpl, otherwise it throws
        // ClassCastException.
        ItemStateImpl state = (ItemStateImpl) this.presenter.itemState;
        // Kind 0 copies blacklist and any other kind copies suggestions; callers get a new set, so
        // their changes leave the state's collection as it was.
        return new LinkedHashSet(this.kind == 0 ? state.blacklist : state.suggestions);
    }
}
