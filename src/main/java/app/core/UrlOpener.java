package app.core;

import kotlin.jvm.functions.Function1;

/** Kind 3: opens the url from a clicked sheet row. */
public final class UrlOpener implements Function1 {
    public final String url;
    public final int kind;

    public UrlOpener(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sheet) {
        return new OpenLinkAction(((LauncherSheet) sheet).builder.context, this.url).invoke(null);
    }
}
