/*
 * Kotlin function-reference object bound to an AppOptionsPresenter receiver; invoking it forwards
 * its three arguments to onDetailsClick. The arity, flags, owner, name and signature fields
 * describe the reference, and invoke never reads them.
 */
package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A reference to the presenter's onDetailsClick(item, payload, view). */
public final class HitTestResult implements Function3 {
    public final int arity;
    public final int flags;
    public final Class owner;
    public final Object receiver;
    public final String name;
    public final String signature;

    public HitTestResult(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.arity = arity;
        this.flags = flags;
        this.owner = owner;
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
    }

    /**
     * The receiver must be an AppOptionsPresenter and the third argument a View, otherwise the
     * casts throw ClassCastException.
     */
    @Override
    public Object invoke(Object item, Object payload, Object view) {
        ((AppOptionsPresenter) this.receiver).onDetailsClick(item, payload, (View) view);
        return Unit.INSTANCE;
    }
}
