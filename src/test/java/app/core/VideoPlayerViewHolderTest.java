/*
 * Builds VideoPlayerViewHolder on a real home activity and checks its player state, visibility and
 * image views. make inflates the video player layout into the activity's content view, then passes
 * empty anonymous implementations for the host, view model, callbacks and providers, a MainScope,
 * and an AppSettingsImpl built from the defer flag. One test checks a deferred load and one checks
 * a missing local file. Each test releases the player at its end.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import kotlinx.coroutines.CoroutineScopeKt;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewHolderTest {
    private VideoPlayerViewHolder make(Activity activity, String uri, boolean defer) {
        // The layout is inflated without a parent and then attached to the content view, so its
        // views are in the activity's window.
        View root = activity.getLayoutInflater().inflate(R.layout.video_player_view, null);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(root);
        return new VideoPlayerViewHolder(new PlayerHost() {
        }, root, CoroutineScopeKt.MainScope(), MediaItem.fromUri(uri), true, null,
                new DataConfig(new DefaultDataSource.Factory(activity)), new PlayerViewModel() {
                }, new PlayerCallbacks() {
                }, new Providers() {
                }, new AppSettingsImpl(defer));
    }

    @Test
    public void deferredLoadingLoopsWithoutPreparing() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        VideoPlayerViewHolder holder = make(activity, "file:///android_asset/none.mpd", true);
        // With loading deferred the holder stays visible and the player stays idle, yet it is
        // already set to repeat all.
        assertEquals(ReplyVisibility.VISIBLE, holder.getVisibility().getValue());
        assertEquals(Player.STATE_IDLE, holder.getPlayer().getPlaybackState());
        assertEquals(Player.REPEAT_MODE_ALL, holder.getPlayer().getRepeatMode());
        assertNotNull(holder.getCenteredImageView());
        assertNull(holder.getBottomRightImageView());
        holder.getPlayer().release();
    }

    @Test
    public void missingLocalVideoShowsError() throws Exception {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        VideoPlayerViewHolder holder = make(activity, "file:///nonexistent/video.mpd", false);
        // Polls up to 500 times. Each pass idles the main looper by 10 ms and sleeps 10 ms so the
        // player's loading can report its error, and the loop stops as soon as error text appears,
        // after roughly five seconds at most.
        for (int i = 0; i < 500 && holder.getErrorContentView().getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(holder.getErrorContentView().getText().length() > 0);
        // Once the error is shown, the holder's visibility becomes HIDDEN.
        assertEquals(ReplyVisibility.HIDDEN, holder.getVisibility().getValue());
        holder.getPlayer().release();
    }
}
