/*
 * Opens its url with the context of the builder of the LauncherSheet it is invoked on, returning
 * the Boolean result from OpenLinkAction.
 */
package app.core;

/** Sheet item body: kind 4 opens the url. */
public final class OpenUrlAction implements Action {
    public final String url;
    public final int kind;

    public OpenUrlAction(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sheet) {
        // The argument must be a LauncherSheet; any other type throws ClassCastException.
        return new OpenLinkAction(((LauncherSheet) sheet).builder.context, this.url).invoke(null);
    }
}
