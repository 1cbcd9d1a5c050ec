/*
 * Registers IconProvider and IconMap as Koin singletons in the root scope, starting a global Koin
 * instance first when none is running. load builds one module with a definition per type, each
 * bound to its own class with no qualifier. It then loads that module into the global context,
 * where the other notification-parsing code can look the instances up.
 */
package app.core;

import android.content.Context;

import java.util.Collections;

import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/** Puts the notification parser's parts (IconProvider, IconMap) into Koin, starting Koin if needed. */
public final class NotificationKoinModule {
    private NotificationKoinModule() {}

    public static void load(Context context) {
        // The IconProvider factory captures the application context, so the singleton never holds
        // an Activity, even when load is given one.
        Context app = context.getApplicationContext();
        Module module = new Module(false);
        // A SingleInstanceFactory runs its lambda once, on the first lookup, and keeps the result;
        // the empty list means the definition is bound to no extra types.
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(IconProvider.class), null, (scope, params) -> new IconProvider(app),
                Kind.Singleton, Collections.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(IconMap.class), null, (scope, params) -> new IconMap(),
                Kind.Singleton, Collections.emptyList())));
        // startKoin throws if Koin is already running, so it is called only when no global
        // instance exists; later load calls reuse the running one.
        if (GlobalContext.INSTANCE.getOrNull() == null) {
            GlobalContext.INSTANCE.startKoin(KoinApplication.Companion.init());
        }
        GlobalContext.INSTANCE.loadKoinModules(module, false);
    }
}
