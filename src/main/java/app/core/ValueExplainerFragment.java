/*
 * Builds a black page with a video SurfaceView, a drawing-only scene view on top of it, and a
 * Continue button in the top-end corner. A SlotComposer renders the video scene into a list of
 * UiNodes. compose runs once in onCreateView and then re-posts itself every 100 ms on the main
 * thread; each pass rebuilds the nodes and invalidates the scene view. drawTracks paints progress
 * bars from the nodes' modifier values, and tap forwards touches to every pointerInput handler.
 * The controller found in the composer's slots after the first pass supplies the player, which
 * gets the surface and is released in onDestroyView.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.exoplayer.ExoPlayer;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * The onboarding page of the value explainer: the video scene (VideoPlayerScreenKt.RenderVideoScene)
 * over the video's surface, recomposed while it shows; its progress tracks are drawn, a tap goes to
 * the scene's pointer overlay (left third back, else next) and Continue goes on.
 */
public final class ValueExplainerFragment extends Fragment {
    public static final String VIDEO_URL = "asset:///value_explainer.mp4";
    /**
     * Four scene start times, at 0, 8, 16 and 24 seconds, passed unchanged to every render.
     */
    public static final List SCENES = Arrays.asList(scene(0), scene(8), scene(16), scene(24));
    public SlotComposer composer;
    public VideoPlayerController player;
    public View scene;
    /**
     * Bound to the main looper so the repeating compose passes run on the UI thread, where the
     * views are touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, kept so that removeCallbacks can find and cancel the pending
     * pass.
     */
    private final Runnable tick = this::compose;

    /**
     * Wraps a whole number of seconds as a TimeSpan; e.g. 8 becomes an 8-second span.
     */
    private static TimeSpan scene(int seconds) {
        return new TimeSpan(DurationKt.toDuration(seconds, DurationUnit.SECONDS));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0xFF000000);
        SurfaceView surface = new SurfaceView(context);
        root.addView(surface);
        final Paint paint = new Paint();
        // Captured once so drawTracks can scale its dp sizes; e.g. density 2.0 turns the 8 dp gap
        // into 16 px.
        final float density = context.getResources().getDisplayMetrics().density;
        // All drawing is done by drawTracks from the current nodes. The view is added after the
        // surface, so it sits above it.
        this.scene = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                ValueExplainerFragment.this.drawTracks(canvas, paint, this.getWidth(), this.getHeight(), density);
            }
        };
        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view. Only ACTION_UP triggers a tap, which is passed the view's size.
        this.scene.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.tap(event.getX(), event.getY(), view.getWidth(), view.getHeight());
            }
            return true;
        });
        root.addView(this.scene);
        Button next = new Button(context);
        next.setText(R.string.button_continue);
        next.setOnClickListener(view -> OnboardingSteps.next(OnboardingSteps.VALUE_EXPLAINER));
        // Added last, so the button draws above the scene view and receives touches in its own
        // area first.
        root.addView(next, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        this.composer = new SlotComposer(0L);
        DependencyScope scope = new DependencyScope();
        // The scene's dependency scope supplies a VideoViewModel whose player factory builds a new
        // ExoPlayer from this context each time it is invoked.
        scope.instances.put(Reflection.getOrCreateKotlinClass(VideoViewModel.class), new VideoViewModel(() -> new ExoPlayer.Builder(context).build(), null, null, null));
        // These locals give the scene its dependencies, the host view, the view lifecycle owner,
        // and a task scope tied to the view lifecycle's coroutine context.
        this.composer.locals.put(DependencyScopes.LOCAL, scope);
        this.composer.locals.put(PlatformLocals.VIEW, root);
        this.composer.locals.put(PlatformLocals.LIFECYCLE_OWNER, this.getViewLifecycleOwner());
        final CoroutineContext viewContext = LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()).getCoroutineContext();
        this.composer.locals.put(Effects.SCOPE, (TaskScope) () -> viewContext);
        // The first pass must run before the slot scan below, because it is what fills the slots.
        this.compose();
        // If several VideoPlayerController slots are present, the last one found is kept.
        for (Object slot : this.composer.slots) {
            if (slot instanceof VideoPlayerController) {
                this.player = (VideoPlayerController) slot;
            }
        }
        // Routes the video frames to the SurfaceView that lies behind the scene view.
        this.player.player.setVideoSurfaceView(surface);
        return root;
    }

    /** One pass of the scene; its nodes are made anew, its remembered state is kept. */
    public void compose() {
        // Clearing first means the list holds only this pass's nodes, which drawTracks and tap
        // read.
        this.composer.nodes.clear();
        this.composer.inserting = true;
        VideoPlayerScreenKt.RenderVideoScene(VIDEO_URL, SCENES, ColorInterpolator.fromArgb(0xFF000000L), () -> null, this.composer, 0);
        this.composer.endComposition();
        if (this.scene != null) {
            this.scene.invalidate();
        }
        // Removing before posting leaves at most one pending pass, so each call restarts the 100
        // ms timer instead of stacking repeats.
        this.handler.removeCallbacks(this.tick);
        this.handler.postDelayed(this.tick, 100L);
    }

    /** Each progress track (a weighted node) and its played part (the fill node right after it). */
    private void drawTracks(Canvas canvas, Paint paint, int width, int height, float density) {
        ArrayList<UiModifier> tracks = new ArrayList<>();
        ArrayList nodes = this.composer.nodes;
        // The bound i + 1 < size skips a weighted node that is last, since it has no fill node
        // after it. The tracks list holds track and fill modifiers in pairs.
        for (int i = 0; i + 1 < nodes.size(); i++) {
            if (find(((UiNode) nodes.get(i)).modifier, "weight") != null) {
                tracks.add(((UiNode) nodes.get(i)).modifier);
                tracks.add(((UiNode) nodes.get(i + 1)).modifier);
            }
        }
        int count = tracks.size() / 2;
        float gap = 8.0f * density;
        float side = 16.0f * density;
        // The tracks share the width left after the 16 dp side margins and the 8 dp gaps between
        // them; e.g. width 1080, density 2 and 4 tracks give (1080 - 64 - 48) / 4 = 242 px each.
        // The check for a count of 0 avoids dividing by zero.
        float trackWidth = count == 0 ? 0.0f : (width - 2 * side - gap * (count - 1)) / count;
        // Bars are 4 dp tall and end 8 dp above the bottom edge.
        float bottom = height - 8.0f * density;
        for (int i = 0; i < count; i++) {
            float left = side + i * (trackWidth + gap);
            UiModifier played = tracks.get(2 * i + 1);
            // The background element's first value is a Long whose high 32 bits hold the ARGB
            // color; the unsigned shift and int cast extract it.
            paint.setColor((int) ((Long) find(tracks.get(2 * i), "background").values[0] >>> 32));
            canvas.drawRect(left, bottom - 4.0f * density, left + trackWidth, bottom, paint);
            paint.setColor((int) ((Long) find(played, "background").values[0] >>> 32));
            // The played bar is the track width scaled by the fill fraction; e.g. fill 0.5 on a
            // 242 px track draws 121 px.
            canvas.drawRect(left, bottom - 4.0f * density, left + trackWidth * (Float) find(played, "fill").values[0], bottom, paint);
        }
    }

    /** A tap on the scene goes to its pointer overlay, which is there while the controls show. */
    public void tap(float x, float y, int width, int height) {
        // Every node with a pointerInput element receives the tap, not only the topmost one.
        for (Object node : this.composer.nodes) {
            ModifierElement gesture = find(((UiNode) node).modifier, "pointerInput");
            if (gesture != null) {
                // The raw float bits of x fill the high 32 bits and those of y the low 32, masked
                // so that a negative y's sign extension does not spill into x.
                long point = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
                ((SeekGestureHandler) gesture.values[2]).onTap(new TapPoint(point), ((long) width << 32) | (height & 0xFFFFFFFFL));
            }
        }
    }

    /**
     * A depth-first search: it checks the modifier itself, then its outer chain, then its inner
     * one, and returns the first element with that name, or null.
     */
    private static ModifierElement find(UiModifier modifier, String name) {
        if (modifier == null) {
            return null;
        }
        if (modifier instanceof ModifierElement && ((ModifierElement) modifier).name.equals(name)) {
            return (ModifierElement) modifier;
        }
        ModifierElement outer = find(modifier.outer, name);
        return outer != null ? outer : find(modifier.inner, name);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the pending pass stops composing after the view is gone; the player is
        // released afterwards, and a later onCreateView finds a new controller.
        this.handler.removeCallbacks(this.tick);
        this.player.release();
    }
}
