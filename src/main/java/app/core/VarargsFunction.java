package app.core;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/** A function over the arguments it was given; kind 1 returns them as a new list. */
public final class VarargsFunction implements Function0 {
    public final int kind;
    public final Object[] args;

    public VarargsFunction(int kind, Object[] args) {
        this.kind = kind;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            return new ArrayList<>(Arrays.asList(this.args));
        }
        throw new UnsupportedOperationException("kind " + this.kind);
    }
}
