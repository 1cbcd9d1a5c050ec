/*
 * Gathers what the options menu presenter is built from. The context is used only in the
 * constructor: it gets the pro status, wraps the AppWidgetManager in a widget repository and makes
 * an icon provider. The context itself is not kept. The remaining fields are created with the
 * object or left null.
 */
package app.core;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

/** What the options menu's presenter is made with; parts the menu doesn't read stay null. */
public final class PresenterArgsImpl {
    public final SharedPreferences preferences;
    public final WidgetRepository widgetRepository;
    public final ProStatus proStatus;
    public final FeedStore feedStore = new ShapeStoreState();
    public final OptionItemFactory itemFactory = new OptionItemFactory();
    public final ScreenInfo screenInfo = new ScreenInfo();
    /**
     * lazyOf wraps an IconProvider that already exists, so the provider is created in the
     * constructor, not on first use.
     */
    public final Lazy iconProvider;
    public final Lazy optionsRepository = LazyKt.lazyOf(OptionsRepository.INSTANCE);
    public Object appRepository, shortcutRepository, iconPackRepository, notificationRepository, hiddenAppsRepository,
            labelRepository, navigator, analytics, userManager, launcherApps, gestureSettings, homeSettings, appListSettings,
            themeSettings, backupManager, permissionManager, dialogManager, clipboard, coroutineScope;

    public PresenterArgsImpl(Context context, SharedPreferences preferences) {
        this.preferences = preferences;
        this.proStatus = PurchaseServices.get(context).proStatus;
        this.widgetRepository = new HubStateImpl(AppWidgetManager.getInstance(context));
        this.iconProvider = LazyKt.lazyOf(new IconProvider(context));
    }
}
