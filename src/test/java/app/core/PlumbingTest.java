/*
 * Robolectric tests of small launcher utilities: safe activity starts with toast fallbacks, error
 * toasts and crash reporting, throwable descriptions, a long-keyed sparse map, a 25 MiB
 * size-limited stream, a continuation, lifecycle-driven media playback and a numbering thread
 * factory. The tests share the application from RuntimeEnvironment. Only one test registers a
 * CrashReporter in the ComponentRegistry singleton, and it clears the registry in finally, so in
 * the other tests reporting has no reporter.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import org.robolectric.RuntimeEnvironment;

import dralalio.launcher.util.io.LimitedInputStream$LimitExceededException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlumbingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsActivityWithScaleUpFromTheView() {
        View view = new View(this.app);
        // The view gets a measured size of 200 × 100, so the launch has a source view with
        // non-zero dimensions to take its bounds from.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        ActivityAndErrorUtils.startActivitySafely(new Intent(Intent.ACTION_VIEW), this.app, view);
        Intent started = Shadows.shadowOf(this.app).getNextStartedActivity();
        assertNotNull(started);
        // Masking both flags checks that NEW_TASK is set and CLEAR_TASK is not. With both set, the
        // masked value would differ and the test would fail.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertNotNull(started.getSourceBounds());
        // A successful launch shows no toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingActivityShowsAppNotAvailable() {
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves. startActivitySafely must turn that into the "App not
        // available" toast.
        Shadows.shadowOf(this.app).checkActivities(true);
        Intent intent = new Intent().setComponent(new ComponentName("nobody.here", "nobody.here.Main"));
        ActivityAndErrorUtils.startActivitySafely(intent, this.app, null);
        assertEquals("App not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherLaunchFailureShowsUnknownError() {
        // This wrapper throws a SecurityException from the two-argument startActivity. The test
        // expects startActivitySafely to call that overload and to show "Unknown error" for a
        // failure that is not a missing activity.
        Context refusing = new ContextWrapper(this.app) {
            @Override
            public void startActivity(Intent intent, Bundle options) {
                throw new SecurityException("denied");
            }
        };
        ActivityAndErrorUtils.startActivitySafely(new Intent(Intent.ACTION_VIEW), refusing, null);
        assertEquals("Unknown error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorToastAndReportGoToTheLog() {
        ActivityAndErrorUtils.showErrorToast(new IllegalStateException("broken state"), this.app);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        boolean traced = false;
        boolean reportFailed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Launcher")) {
            // The flags are OR-ed in, so one matching entry anywhere among the Launcher logs is
            // enough.
            traced |= item.type == Log.ERROR && item.msg.contains("broken state");
            reportFailed |= item.msg.startsWith("logging exception failed: ");
        }
        assertTrue(traced);
        // No crash reporter is set up, so reporting fails and says so in the log.
        assertTrue(reportFailed);
    }

    @Test
    public void recordedExceptionReachesTheCrashReporter() {
        // A TaskWorker built on Runnable::run runs each task on the calling thread. recorded is
        // therefore filled before recordException returns and can be checked at once.
        CrashReporterCore core = new CrashReporterCore(new CrashReporterCore.Workers(new TaskWorker(Runnable::run)));
        ComponentRegistry.getInstance().components.put(CrashReporter.class, new CrashReporter(core));
        try {
            RuntimeException error = new RuntimeException("boom");
            ActivityAndErrorUtils.recordException(error);
            assertEquals(1, core.recorded.size());
            assertSame(error, core.recorded.get(0));
        } finally {
            // Clearing the registry in finally keeps this reporter out of later tests even when an
            // assertion fails.
            ComponentRegistry.getInstance().components.clear();
        }
    }

    @Test
    public void describesThrowableWithCauses() {
        RuntimeException error = new RuntimeException("y", new IOException("x"));
        // The top-level throwable contributes only its message, "y". Each cause adds "; Cause: "
        // and then its simple class name with the message in parentheses. An exception with no
        // message prints "(w/o msg)".
        assertEquals("y; Cause: IOException(x)", ActivityAndErrorUtils.describeThrowable(error, null, 3).toString());
        assertEquals("IllegalStateException(w/o msg)", ActivityAndErrorUtils.describeThrowable(new IllegalStateException(), null, 3).toString());
    }

    @Test
    public void longSparseMapPutReplacesTheValueOfAKeptKey() {
        // Each put returns the map, so the calls chain. Key 1 lands at index 0 although it was
        // added after 3, so the keys are kept sorted. Putting 3 again replaces its value, so the
        // size stays 2.
        LongSparseMap map = new LongSparseMap(0, new long[0], new Object[0]).put(3, "c").put(1, "a").put(3, "C");
        assertEquals(2, map.size);
        assertEquals("C", map.values[map.indexOfKey(3)]);
        assertEquals(0, map.indexOfKey(1));
    }

    @Test
    public void sizeLimitedStreamAllows25MiBAndThrowsPastIt() throws IOException {
        // 25 × 1024 × 1024 = 26,214,400 bytes.
        int limit = 25 * 1024 * 1024;
        assertEquals(limit, drain(new SizeLimitedInputStream(new BufferedInputStream(new ByteArrayInputStream(new byte[limit])))));
        SizeLimitedInputStream over = new SizeLimitedInputStream(new BufferedInputStream(new ByteArrayInputStream(new byte[limit + 1])));
        try {
            drain(over);
            fail("read past the limit");
        } catch (LimitedInputStream$LimitExceededException expected) {
            // drain reads 64 KiB chunks: 400 full chunks reach the limit, and the 401st read gets
            // the one extra byte. The count has become limit + 1 when the exception is thrown.
            assertEquals(limit + 1L, over.bytesRead);
        }
        SizeLimitedInputStream single = new SizeLimitedInputStream(new BufferedInputStream(new ByteArrayInputStream(new byte[2])));
        // Setting bytesRead to the limit tests the single-byte read() path without reading 25 MiB
        // first. One more byte takes it to limit + 1 and throws.
        single.bytesRead = limit;
        try {
            single.read();
            fail("single-byte read past the limit");
        } catch (LimitedInputStream$LimitExceededException expected) {
            assertEquals(limit + 1L, single.bytesRead);
        }
    }

    private static long drain(InputStream in) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long total = 0;
        // The loop stops only at -1, so a zero-length read would not end it.
        for (int n; (n = in.read(buffer, 0, buffer.length)) != -1; ) {
            total += n;
        }
        return total;
    }

    @Test
    public void continuationResumesItsOwnerWithTheResult() {
        AtomicReference<Object> seen = new AtomicReference<>();
        AtomicReference<Object> completed = new AtomicReference<>();
        Continuation completion = new Continuation() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                completed.set(result);
            }
        };
        // The lambda gets the continuation itself as its second argument and reads the resumed
        // value from its result field.
        ContinuationImpl continuation = new ContinuationImpl((arg, cont) -> {
            seen.set(cont);
            return "done:" + ((ContinuationImpl) cont).result;
        }, completion);
        // Resuming with "value" runs the lambda, and its return "done:value" is passed on to
        // completion.resumeWith.
        continuation.resumeWith("value");
        assertSame(continuation, seen.get());
        assertTrue(continuation.stateBits < 0);
        assertEquals("done:value", completed.get());
    }

    @Test
    public void playbackPausesAndResumesWithTheLifecycle() {
        MediaPlayerHandle player = new MediaPlayerHandle();
        player.setPlaying(true);
        // The unconfined dispatcher runs coroutine work at once on the caller's thread, so the
        // checks right after each event already see its effect.
        MediaPlaybackController controller = new MediaPlaybackController(player, new AudioFocusHolder(null), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        LifecycleEventRelay relay = new LifecycleEventRelay(1, controller, null);
        relay.onStateChanged(null, Lifecycle.Event.ON_PAUSE);
        // ON_PAUSE must stop the player and mark pausedByLifecycle. ON_RESUME then has to restart
        // it and clear the mark.
        assertTrue(!player.isPlaying() && controller.pausedByLifecycle);
        relay.onStateChanged(null, Lifecycle.Event.ON_RESUME);
        assertTrue(player.isPlaying() && !controller.pausedByLifecycle);
    }

    @Test(expected = IllegalArgumentException.class)
    public void fullListenerRejectsOnAny() {
        // A relay built with 0 as its first argument must throw IllegalArgumentException for
        // ON_ANY.
        new LifecycleEventRelay(0, null, null).onStateChanged(null, Lifecycle.Event.ON_ANY);
    }

    @Test
    public void namedThreadFactoryNumbersItsThreads() {
        NamedThreadFactory factory = new NamedThreadFactory("io", 2);
        // Each factory numbers its threads from 1, in creation order.
        assertEquals("io-thread-1", factory.newThread(() -> { }).getName());
        assertEquals("io-thread-2", factory.newThread(() -> { }).getName());
        // With a null config the name starts with "PlayBillingLibrary-1", so only the prefix is
        // checked.
        assertTrue(new NamedThreadFactory((ThreadFactoryConfig) null).newThread(() -> { }).getName().startsWith("PlayBillingLibrary-1"));
    }
}
