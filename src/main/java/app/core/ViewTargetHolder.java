/*
 * Declares a single method that receives a target view.
 */
package app.core;

import android.view.View;

public interface ViewTargetHolder {
    void setTarget(View target);
}
