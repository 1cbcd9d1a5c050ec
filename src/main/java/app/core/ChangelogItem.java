package app.core;

/** A changelog entry: title, message and its animation frames. */
public final class ChangelogItem {
    public final int titleRes;
    public final int messageRes;
    public final int drawableCount;
    public final boolean drawablesColored;
    public final boolean looping;
    /** Gives the frame drawable for a frame index. */
    public final Callback frameProvider;

    public ChangelogItem(int titleRes, int messageRes, int drawableCount, boolean drawablesColored, boolean looping, Callback frameProvider) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.drawableCount = drawableCount;
        this.drawablesColored = drawablesColored;
        this.looping = looping;
        this.frameProvider = frameProvider;
    }
}
