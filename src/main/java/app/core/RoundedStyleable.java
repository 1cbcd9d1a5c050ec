/*
 * Exposes the RoundedStyleable attribute id array from the app's resources.
 */
package app.core;

import dralalio.launcher.R;

public final class RoundedStyleable {
    public static final int[] ATTRS = R.styleable.RoundedStyleable;
}
