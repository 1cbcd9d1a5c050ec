package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function1;

/** A link in the terms text: kind 0 the privacy policy, kind 1 the terms of service. */
public final class TermsLinkAction implements Function1 {
    public final Context context;
    public final TermsInfo terms;
    public final LinkHandler handler;
    public final int kind;

    public TermsLinkAction(Context context, TermsInfo terms, LinkHandler handler, int kind) {
        this.context = context;
        this.terms = terms;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        return this.handler.invoke(this.context, this.kind == 0 ? this.terms.privacyPolicyUrl : this.terms.termsUrl);
    }
}
