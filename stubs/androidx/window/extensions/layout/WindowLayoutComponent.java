// Stand-in for the device's androidx.window.extensions WindowLayoutComponent (device-only, served by no registry).
package androidx.window.extensions.layout;

import android.app.Activity;

import java.util.function.Consumer;

public interface WindowLayoutComponent {
    void addWindowLayoutInfoListener(Activity activity, Consumer consumer);

    void removeWindowLayoutInfoListener(Consumer consumer);
}
