package app.core;

import android.content.Context;

import java.util.Collections;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

/** Dialog and dependency-module helpers of the flow steps. */
public final class Extensions {
    private Extensions() {
    }

    /** Starts Koin if needed and loads the app's dependency module (FlowStepDispatcher step 13) once. */
    public static synchronized Module loadAppModule() {
        if (appModule == null) {
            appModule = new Module(false);
            new FlowStepDispatcher(13).invoke(appModule);
            // The launcher's apps (the usage report's AppStore), read afresh from the App table per lookup.
            addFactory(define(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppStore.class), null, (scope, params) -> AppStoreImpl.load(), 1), appModule);
            if (GlobalContext.INSTANCE.getOrNull() == null) {
                GlobalContext.INSTANCE.startKoin(KoinApplication.Companion.init());
            }
            GlobalContext.INSTANCE.loadKoinModules(appModule, false);
        }
        return appModule;
    }

    private static Module appModule;

    /** Sets the builder's title from titleRes and returns the text of textRes. */
    public static CharSequence titleAndText(Context context, int titleRes, DialogBuilder builder, int textRes) {
        builder.setTitle(context.getText(titleRes));
        return context.getText(textRes);
    }

    /** A root-scope definition of type made by definition; kind 0 single, 1 factory, 2 scoped. */
    public static BeanDefinition define(KClass type, Qualifier qualifier, Function2 definition, int kind) {
        return new BeanDefinition(ScopeComponent.rootQualifier, type, qualifier, definition, Kind.values()[kind], Collections.emptyList());
    }

    /** Adds definition to module as a factory (a new instance per request) and returns that factory. */
    public static FactoryInstanceFactory addFactory(BeanDefinition definition, Module module) {
        FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
        module.indexPrimaryType(factory);
        return factory;
    }
}
