package app.core;

import android.view.View;

/** A visibility effect on a view: the target and the state it ends in (2 visible, 3 gone, 4 invisible). */
public final class EffectOperation {
    public final Target target;
    public final int finalState;

    public EffectOperation(Target target, int finalState) {
        this.target = target;
        this.finalState = finalState;
    }

    public static final class Target {
        public final View view;

        public Target(View view) {
            this.view = view;
        }
    }
}
