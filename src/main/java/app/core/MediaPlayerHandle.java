/*
 * Keeps a player's playing and released flags and announces each change. setPlaying and release
 * both go through setState, which records the new state and notifies each listener registered at
 * that moment.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Playback state of one player; listeners hear every state change. */
public class MediaPlayerHandle {
    public Object currentState;
    public boolean playing;
    public boolean released;
    public final List<PlayerListener> listeners = new ArrayList<>();

    public boolean isPlaying() {
        return this.playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        // The state becomes the string "playing" or "paused", and release sets "released".
        this.setState(playing ? "playing" : "paused");
    }

    public void release() {
        this.playing = false;
        this.released = true;
        this.setState("released");
    }

    public void setState(Object state) {
        this.currentState = state;
        ValueConsumerAdapter event = new ValueConsumerAdapter(this);
        // A copy of the list is iterated, so listeners can add or remove listeners during
        // notification without a ConcurrentModificationException.
        for (PlayerListener listener : new ArrayList<>(this.listeners)) {
            event.invoke(listener);
        }
    }
}
