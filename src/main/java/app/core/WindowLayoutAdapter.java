/*
 * Passes a WindowLayoutComponent and a LauncherHelper unchanged to WindowLayoutBase, adding no
 * behavior.
 */
package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;

public class WindowLayoutAdapter extends WindowLayoutBase {
	public WindowLayoutAdapter(WindowLayoutComponent windowLayoutComponent, LauncherHelper launcherHelper) {
		super(windowLayoutComponent, launcherHelper);
	}
}
