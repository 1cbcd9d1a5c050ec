/*
 * Action whose invoke picks a help address by kind, then opens it through OpenLinkAction with the
 * context of the sheet's builder.
 */
package app.core;

import android.content.Context;

/** Sheet item bodies that open a help page: 20, 21 wallpaper fix; 22 community; 23 themes help. */
public final class SimpleCallback implements Action {
    public final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sheet) {
        // The sheet argument must be a LauncherSheet, or this cast throws.
        Context context = ((LauncherSheet) sheet).builder.context;
        String url;
        switch (this.kind) {
            case 20:
            case 21:
                url = "https://help.homescreen.example/article/external-wallpaper";
                break;
            case 22:
                url = "https://community.homescreen.example/themes";
                break;
            // Any kind other than 20, 21 and 22, including 23, lands here.
            default:
                url = "https://help.homescreen.example/article/themes";
                break;
        }
        return new OpenLinkAction(context, url).invoke(null);
    }
}
