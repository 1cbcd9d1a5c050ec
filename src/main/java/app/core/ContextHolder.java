/*
 * Keeps the given Android context twice, in value and in context, as the same reference.
 */
package app.core;

import android.content.Context;

public final class ContextHolder {
    public final Context value;
    public final Context context;

    public ContextHolder(Context value) {
        this.value = value;
        this.context = value;
    }
}
