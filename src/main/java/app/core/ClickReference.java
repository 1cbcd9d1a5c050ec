/*
 * Routes a bound function reference's single-argument call to the widget picker presenter held as
 * its receiver. The kind picks the method: 21 goes to the preview click, and every other kind goes
 * to the header click. Each call returns Unit.
 */
package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to a widget picker presenter's click method; kind 21 previews, 22 and 23 headers. */
public final class ClickReference extends FunctionReferenceImpl implements ItemCallback {
    public final int kind;

    public ClickReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        WidgetPickerPresenter presenter = (WidgetPickerPresenter) this.receiver;
        // The argument is cast to the type that the chosen presenter method expects.
        if (kind == 21) {
            presenter.onClickOnWidgetPreviewHsi((WidgetPreviewItem) item);
        } else {
            presenter.onClickHeaderHsi((WidgetGroup) item);
        }
        return kotlin.Unit.INSTANCE;
    }
}
