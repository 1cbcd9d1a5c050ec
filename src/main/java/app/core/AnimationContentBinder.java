/*
 * Invoked with the dialog, it fills an AnimationDrawable with frameCount frames of 100 ms each,
 * taken in index order from frameProvider. It then puts the drawable in the dialog's
 * animation_view image and starts it.
 */
package app.core;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Plays the frames given by frameProvider in the dialog's animation view. */
public final class AnimationContentBinder implements Function2 {
    public final boolean colored;
    public final boolean looping;
    public final Callback frameProvider;
    public final int frameCount;

    public AnimationContentBinder(boolean colored, boolean looping, Callback frameProvider, int frameCount) {
        this.colored = colored;
        this.looping = looping;
        this.frameProvider = frameProvider;
        this.frameCount = frameCount;
    }

    @Override
    public Object invoke(Object target, Object continuation) {
        LauncherDialog dialog = (LauncherDialog) target;
        ImageView view = dialog.customView.findViewById(R.id.animation_view);
        AnimationDrawable animation = new AnimationDrawable();
        // With a frameCount of 0 or less, no frames are added.
        for (int i = 0; i < this.frameCount; i++) {
            animation.addFrame((Drawable) this.frameProvider.invoke(i), 100);
        }
        // A one-shot animation plays once and stops on its last frame; a looping one starts again
        // from frame 0.
        animation.setOneShot(!this.looping);
        // Colored frames keep their own colours; otherwise the whole drawable takes the theme's
        // primary text colour.
        if (!this.colored) {
            animation.setTint(ThemeUtils.resolveColor(view.getContext(), android.R.attr.textColorPrimary, null, 6));
        }
        view.setImageDrawable(animation);
        animation.start();
        return Unit.INSTANCE;
    }
}
