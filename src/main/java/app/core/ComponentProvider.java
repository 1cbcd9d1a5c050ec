/*
 * A two-argument factory that reads neither argument and returns a new component chosen by the
 * kind fixed at construction. Each call builds a fresh instance, so nothing is cached.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** Makes the launcher components of the dependency module, by kind (FlowStepDispatcher step 13 names them). */
public final class ComponentProvider implements Function2 {
    public final int kind;

    public ComponentProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        // Kinds 0 to 17 each map to one component class; for example, kind 3 gives a
        // WeatherComponent.
        switch (this.kind) {
            case 0: return new LayoutComponent();
            case 1: return new GridComponent();
            case 2: return new ClockComponent();
            case 3: return new WeatherComponent();
            case 4: return new MediaComponent();
            case 5: return new BadgeComponent();
            case 6: return new DockComponent();
            case 7: return new PagerComponent();
            case 8: return new ScopeComponent();
            case 9: return new SessionComponent();
            case 10: return new HistoryComponent();
            case 11: return new StorageComponent();
            case 12: return new CacheComponent();
            case 13: return new ThemeComponent();
            case 14: return new WidgetComponent();
            case 15: return new IconComponent();
            case 16: return new WallpaperComponent();
            case 17: return new SearchComponent();
            // Any other kind, including 18 or a negative value, gives a ShortcutComponent rather
            // than failing.
            default: return new ShortcutComponent();
        }
    }
}
