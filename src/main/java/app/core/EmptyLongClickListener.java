/*
 * Answers every long click with false, so the listener never consumes it.
 */
package app.core;

import android.view.View;

public final class EmptyLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
