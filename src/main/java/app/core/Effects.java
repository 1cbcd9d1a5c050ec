/*
 * Runs keyed side effects from composition, using one composer slot that holds an array of the key
 * and either a disposer or a launched Job. The remembered key is compared with Objects.equals, and
 * an equal key leaves the running effect alone. An empty slot or a new key undoes any old effect,
 * starts the new one and stores the new pair.
 */
package app.core;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;

/** Side effects of a composition, keyed: a changed key ends the old effect and starts a new one. */
public final class Effects {
    public static final ThemeLocal SCOPE = new ThemeLocal("effectScope", null);

    public static TaskScope createScope(SlotComposer composer) {
        // The SupervisorJob keeps one failed child coroutine from cancelling the others on the
        // main dispatcher.
        kotlin.coroutines.CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain());
        return () -> context;
    }

    /** body returns a Runnable run on dispose (or null). */
    public static void disposableEffect(Object key, Action body, SlotComposer composer) {
        Object slot = composer.rememberedValue();
        if (slot != ComposerEmpty.INSTANCE && Objects.equals(((Object[]) slot)[0], key)) {
            return;
        }
        // On a key change the old disposer runs before the new body. A body that returned no
        // Runnable has nothing to undo.
        if (slot != ComposerEmpty.INSTANCE && ((Object[]) slot)[1] instanceof Runnable) {
            ((Runnable) ((Object[]) slot)[1]).run();
        }
        composer.updateRememberedValue(new Object[]{key, body.invoke(null)});
    }

    public static void launchedEffect(SuspendBlock block, SlotComposer composer, Object key) {
        Object slot = composer.rememberedValue();
        if (slot != ComposerEmpty.INSTANCE && Objects.equals(((Object[]) slot)[0], key)) {
            return;
        }
        // Cancels the old Job before launching the new one.
        if (slot != ComposerEmpty.INSTANCE) {
            ((Job) ((Object[]) slot)[1]).cancel(null);
        }
        // Uses the scope provided under SCOPE, and a fresh MainScope when none was provided.
        TaskScope scope = (TaskScope) composer.consume(SCOPE);
        Job job = BuildersKt.launch(scope != null ? scope : CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> block.invoke(s, c));
        composer.updateRememberedValue(new Object[]{key, job});
    }

    public static void launchedEffectTwoKeys(Object key1, Object key2, SuspendBlock block, SlotComposer composer) {
        // Arrays.asList compares element by element, so the same two keys on a later call keep the
        // running job.
        launchedEffect(block, composer, java.util.Arrays.asList(key1, key2));
    }
}
