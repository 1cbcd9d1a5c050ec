package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The definition of one injectable part: its type, optional qualifier, the definition that makes
 * it, its kind (1: one shared instance, else a new one per request) and the further types it is
 * bound to (provider).
 */
public final class ServiceLocator {
    public final ClassRef type;
    public final Object qualifier;
    public final Definition definition;
    public final int kind;
    public List<ClassRef> provider = new ArrayList<>();

    /** Whether the widget provider has a configuration activity. */
    public static boolean isConfigurable(android.appwidget.AppWidgetProviderInfo info) {
        return info.configure != null;
    }

    /** The system service of the given class, or null when the device has none. */
    public static Object getService(android.content.Context context, Class<?> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public ServiceLocator(ClassRef type, Object qualifier, Definition definition, int kind) {
        this.type = type;
        this.qualifier = qualifier;
        this.definition = definition;
        this.kind = kind;
    }
}
