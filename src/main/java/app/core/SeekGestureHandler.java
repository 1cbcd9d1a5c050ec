package app.core;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Taps on the video: the left third goes back a scene (or to the current scene's start), elsewhere
 * forward; past the last scene onEnd gets true. Ignored while a drag is in progress.
 */
public final class SeekGestureHandler implements PointerInputEventHandler {
    public final VideoPlayerController player;
    public final List positions;
    public final Provider startPosition;
    public final Action onEnd;
    public final Action onStart;
    public final Provider currentPositionProvider;
    public final Ref.BooleanRef dragging = new Ref.BooleanRef();
    public final SeekBarState seekState = new SeekBarState(new MutableValue(null));

    public SeekGestureHandler(VideoPlayerController player, List positions, Provider startPosition, Action onEnd, Action onStart, Provider currentPositionProvider) {
        this.player = player;
        this.positions = positions;
        this.startPosition = startPosition;
        this.onEnd = onEnd;
        this.onStart = onStart;
        this.currentPositionProvider = currentPositionProvider;
    }

    /** Handles a tap on a node of the given packed size. */
    public final void onTap(TapPoint tap, long size) {
        Action seek = item -> {
            if (this.player != null) {
                this.player.seekTo(((TimeSpan) item).rawValue);
            }
            return this.onStart.invoke(item);
        };
        ValueSupplier position = () -> this.startPosition.get();
        ValueSupplier end = () -> this.onEnd.invoke(Boolean.TRUE);
        new DialogActionFunction(this.dragging, new SliderBoundsNode(size), this.seekState, this.positions, position, seek, end).invoke(tap);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return UnitValue.INSTANCE;
    }
}
