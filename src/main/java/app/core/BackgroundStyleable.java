/*
 * Exposes the BackgroundStyleable attribute array from the app's resources.
 */
package app.core;

import dralalio.launcher.R;

public final class BackgroundStyleable {
    public static final int[] ATTRS = R.styleable.BackgroundStyleable;
}
