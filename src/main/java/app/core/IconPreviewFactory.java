package app.core;

/** Makes the dialogs' previews; ready once they are made. */
public final class IconPreviewFactory {
    public boolean ready;

    public final PreviewState getState() {
        return new PreviewState(this.ready);
    }
}
