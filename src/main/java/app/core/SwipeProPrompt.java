package app.core;

/** The pro prompt shown when the button swipe is used; media is its preview. */
public final class SwipeProPrompt {
    public final Object media;

    public SwipeProPrompt(Object media) {
        this.media = media;
    }
}
