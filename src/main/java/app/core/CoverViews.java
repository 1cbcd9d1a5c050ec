package app.core;

/** The cover shown over the video until playback has started. */
public final class CoverViews {
    public static void cover(UiModifier modifier, BoxAlignment alignment, Object content, SlotComposer composer, int changed) {
        BoxLayout.box(modifier.then(new ModifierElement("cover", alignment, content)), composer, 0);
    }
}
