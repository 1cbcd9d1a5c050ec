package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;

/** Window layout backend on the device's window extensions (androidx.window ExtensionWindowBackendApi1 copy). */
public class WindowLayoutBase {
    public final WindowLayoutComponent component;
    public final LauncherHelper consumerAdapter;

    public WindowLayoutBase(WindowLayoutComponent component, LauncherHelper consumerAdapter) {
        this.component = component;
        this.consumerAdapter = consumerAdapter;
    }
}
