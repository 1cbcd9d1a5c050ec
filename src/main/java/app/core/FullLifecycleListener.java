/*
 * Declares callbacks for each lifecycle step from start through destroy.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;

public interface FullLifecycleListener {
    void onStart(LifecycleOwner owner);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
