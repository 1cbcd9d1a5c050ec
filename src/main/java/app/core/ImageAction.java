package app.core;

/** Image loaded: kind 27 marks the holder's image as loaded. */
public final class ImageAction implements Action {
    public final int kind;
    public final ImageTargetHolder holder;

    public ImageAction(int kind, ImageTargetHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object request) {
        this.holder.loaded = true;
        return kotlin.Unit.INSTANCE;
    }
}
