/*
 * Carries one AudioFocusRequest so it can be kept and passed around.
 */
package app.core;

import android.media.AudioFocusRequest;

public final class FocusRequestWrapper {
    public final AudioFocusRequest request;

    public FocusRequestWrapper(AudioFocusRequest request) {
        this.request = request;
    }
}
