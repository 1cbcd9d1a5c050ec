/*
 * Loader subclass that adds nothing beyond passing the context on.
 */
package app.core;

import android.content.Context;

import androidx.loader.content.Loader;

public class BaseLoader extends Loader {
    public BaseLoader(Context context) {
        super(context);
    }
}
