package app.core;

import com.google.android.material.slider.Slider;

/**
 * Dragging the slider pauses the video; letting go seeks to the slider's position and resumes.
 */
public final class SliderTouchHandler implements Slider.OnSliderTouchListener {
    /** Tag on the slider while the user drags it. */
    public static final String DRAGGING = "dragging";
    public final FullScreenVideoFragment fragment;
    public boolean wasPlaying;

    public SliderTouchHandler(FullScreenVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        slider.setTag(DRAGGING);
        VideoPlayerSession player = this.fragment.player;
        if (player != null) {
            this.wasPlaying = Boolean.TRUE.equals(player.isPlaying.getValue());
            player.engine.pause();
        }
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        slider.setTag(null);
        VideoPlayerSession player = this.fragment.player;
        if (player != null) {
            player.engine.seekTo((long) slider.getValue());
            if (this.wasPlaying) {
                player.engine.play();
            }
        }
    }
}
