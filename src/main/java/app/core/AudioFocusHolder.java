package app.core;

/** The audio manager and the focus request currently held (null when none). */
public final class AudioFocusHolder {
    public final Object audioManager;
    public Object focusRequest;

    public AudioFocusHolder(Object audioManager) {
        this.audioManager = audioManager;
    }
}
