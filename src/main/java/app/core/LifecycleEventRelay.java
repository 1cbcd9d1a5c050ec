/*
 * Relays Android lifecycle events to one of four behaviors chosen by kind, and target and delegate
 * mean different things for each kind. Kind 0 calls the FullLifecycleListener method that matches
 * the event, then an optional nested observer. Kind 1 drives a MediaPlaybackController: it pauses
 * playback and gives up audio focus on pause, resumes on resume only if this relay did the
 * pausing, and releases everything on destroy. Kind 2 notifies a StartListener on the first
 * ON_START and then unregisters. Any other kind, such as the 3 set by the listener constructor,
 * runs callbacks looked up in a CallbackInfo.
 */
package app.core;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;

public final class LifecycleEventRelay implements LifecycleEventObserver {
    /**
     * Chooses the branch in onStateChanged; target and delegate must have the types that branch
     * casts them to, or the cast fails at event time.
     */
    public final int kind;
    public final Object target;
    public final Object delegate;

    /**
     * For kind 1, target is a MediaPlaybackController and delegate is the Lifecycle it observes;
     * for kind 2, target is the Lifecycle and delegate is the StartListener.
     */
    public LifecycleEventRelay(int kind, Object target, Object delegate) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    // Wraps a listener whose callbacks are looked up from its class.
    public LifecycleEventRelay(final LifecycleListener listener) {
        this.kind = 3;
        this.target = listener;
        final CallbackInfoCache instance = CallbackInfoCache.INSTANCE;
        final Class class1 = listener.getClass();
        // Reuses the CallbackInfo already in the cache map for this class; otherwise
        // instance.create builds one, with null as its second argument.
        final CallbackInfo info = (CallbackInfo) instance.map.get(class1);
        this.delegate = info == null ? instance.create(class1, null) : info;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner owner, final Lifecycle.Event event) {
        final int kind = this.kind;
        final Object target = this.target;
        final Object delegate = this.delegate;
        switch (kind) {
            // The reflective path for kind 3: handlers stored for the exact event run first, then
            // those stored under ON_ANY, all against the same listener.
            default:
                CallbackInfo callbackInfo = (CallbackInfo) delegate;
                LifecycleListener reflectiveTarget = (LifecycleListener) target;
                HashMap map = callbackInfo.handlersByEvent;
                CallbackInfo.invokeCallbacks((List) map.get(event), owner, event, reflectiveTarget);
                CallbackInfo.invokeCallbacks((List) map.get(Lifecycle.Event.ON_ANY), owner, event, reflectiveTarget);
                break;
            case 2:
                // Only ON_START counts. The relay removes itself before notifying, so the listener
                // is called once.
                if (event == Lifecycle.Event.ON_START) {
                    ((Lifecycle) target).removeObserver(this);
                    ((StartListener) delegate).onLifecycleStarted();
                    break;
                }
                break;
            case 1:
                final MediaPlaybackController controller = (MediaPlaybackController) target;
                final MediaPlayerHandle player = controller.player;
                final AudioFocusHolder audioFocus = controller.audioFocus;
                switch (event) {
                    default:
                        break;
                    case ON_DESTROY:
                        // On destroy the controller's coroutine scope is cancelled, audio focus is
                        // given up, the player is released and the relay stops observing the
                        // Lifecycle held in delegate.
                        CoroutineScopeKt.cancel(controller.scope, null);
                        final AudioManager audioManager = (AudioManager) audioFocus.audioManager;
                        if (audioManager != null) {
                            final FocusRequestWrapper focusRequest = (FocusRequestWrapper) audioFocus.focusRequest;
                            if (focusRequest != null) {
                                final AudioFocusRequest request = focusRequest.request;
                                // abandonAudioFocusRequest returns 1, AUDIOFOCUS_REQUEST_GRANTED,
                                // on success. Only then is the stored request cleared, so a failed
                                // abandon leaves it recorded.
                                if (audioManager.abandonAudioFocusRequest(request) == 1) {
                                    audioFocus.focusRequest = null;
                                }
                            }
                        }
                        player.release();
                        ((Lifecycle) delegate).removeObserver(this);
                        break;
                    case ON_PAUSE:
                        // The relay pauses only when something is playing, so pausedByLifecycle is
                        // set only for playback that this relay stopped.
                        if (player.isPlaying()) {
                            player.setPlaying(false);
                            final AudioManager audioManager2 = (AudioManager) audioFocus.audioManager;
                            if (audioManager2 != null) {
                                final FocusRequestWrapper focusRequest2 = (FocusRequestWrapper) audioFocus.focusRequest;
                                if (focusRequest2 != null) {
                                    final AudioFocusRequest request2 = focusRequest2.request;
                                    if (audioManager2.abandonAudioFocusRequest(request2) == 1) {
                                        audioFocus.focusRequest = null;
                                    }
                                }
                            }
                            // Records that the pause came from the lifecycle, so ON_RESUME knows
                            // to start playback again.
                            controller.pausedByLifecycle = true;
                            break;
                        }
                        break;
                    case ON_RESUME:
                        // Playback that was already stopped before the pause stays stopped. The
                        // flag is cleared after resuming, so a second ON_RESUME does nothing.
                        if (controller.pausedByLifecycle) {
                            controller.resumePlayback();
                            controller.pausedByLifecycle = false;
                            break;
                        }
                        break;
                }
                break;
            case 0:
                final FullLifecycleListener fullListener = (FullLifecycleListener) target;
                switch (event) {
                    // ON_CREATE has no listener method, but it still reaches the nested observer
                    // below.
                    case ON_CREATE:
                        break;
                    case ON_START:
                        fullListener.onStart(owner);
                        break;
                    case ON_RESUME:
                        fullListener.onResume();
                        break;
                    case ON_PAUSE:
                        fullListener.onPause();
                        break;
                    case ON_STOP:
                        fullListener.onStop();
                        break;
                    case ON_DESTROY:
                        fullListener.onDestroy();
                        break;
                    case ON_ANY:
                        // ON_ANY is only a key for looking up handlers and is rejected as an
                        // event; the return means the nested observer is not called.
                        Check.fail("ON_ANY must not been send by anybody");
                        return;
                    default:
                        IllegalStateHelper.unreachable();
                        return;
                }
                // After the listener has handled the event, the optional delegate observer gets
                // the same owner and event; a null delegate means there is none.
                final LifecycleEventObserver observer = (LifecycleEventObserver) delegate;
                if (observer != null) {
                    observer.onStateChanged(owner, event);
                }
                break;
        }
    }
}
