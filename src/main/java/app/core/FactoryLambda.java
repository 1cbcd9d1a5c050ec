/*
 * A dependency-module definition lambda: invoke ignores scope and parameters and builds a new
 * listener of the chosen kind on every call.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** Makes the input listeners of the dependency module, by kind (12 click … 19 long press). */
public final class FactoryLambda implements Function2 {
    public final int kind;

    public FactoryLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        switch (this.kind) {
            case 12: return new ClickListener();
            case 13: return new ScrollListener(0, null);
            case 14: return new TouchListener();
            case 15: return new FocusListener();
            case 16: return new KeyListener();
            case 17: return new DragListener();
            case 18: return new HoverListener();
            // Any kind outside 12 to 18 reaches this branch, so 19 and any unknown value such as 0
            // both give a LongPressListener.
            default: return new LongPressListener();
        }
    }
}
