package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;

/** Kind 25: opens a link url in the given context. */
public final class LinkHandler implements Function2 {
    public final int kind;

    public LinkHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context, Object url) {
        return new OpenLinkAction((Context) context, (String) url).invoke(null);
    }
}
