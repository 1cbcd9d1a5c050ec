/*
 * Sets up the home screen in onCreate in a fixed order: crash and analytics settings, the database
 * with its migrations, the app module and callbacks, onboarding, the app list, popup, widgets,
 * tips, settings entry, the apps callback and background jobs, then any file the launch intent
 * opens. onResume reapplies the status-bar and dim-wallpaper preferences each time the screen
 * returns; onNewIntent sends a later file through the same openFile. onDestroy unregisters the
 * apps callback created in onCreate, and onActivityResult passes widget bind results to the
 * widgets.
 */
package dralalio.launcher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import app.core.AppListAdapter;
import app.core.CallbackRegistry;
import app.core.DefaultDialogPresenter;
import app.core.HomeWidgets;
import app.core.IconProvider;
import app.core.KeyHandler;
import app.core.OnboardingHandler;
import app.core.PackageStoreImpl;
import app.core.PopupBinding;
import app.core.PurchaseServices;
import app.core.SelectedWidgetSpec;
import app.core.CalendarDialog;
import app.core.WeatherGlance;
import app.core.WidgetPickerPresenter;

import dralalio.launcher.R;
import dralalio.launcher.agent_bridge.AgentBridgeImpl;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.savesystem.DatabaseMigrations;

/**
 * The launcher's home screen: the program's start. It creates the app's parts and sets them going.
 */
public final class HomeActivity extends SystemBarsActivity {
    public static final app.core.HomeCompanion Companion = new app.core.HomeCompanion();
    public PopupBinding popupBinding;
    public KeyHandler keyHandler;
    public HomeWidgets widgets;
    /** The apps callback registered at creation; unregistered when this screen is destroyed. */
    public app.core.ShortcutChangeCallback appsCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.home_activity);
        app.core.CrashReporter.register();
        app.core.AnalyticsEvents.setAnalyticsCollectionEnabled(new app.core.AnalyticsSettings(PreferenceManager.getDefaultSharedPreferences(this)).isEnabled());
        // Opened here with all migrations, before the parts below are created.
        Database.get(this, DatabaseMigrations.all());
        app.core.Extensions.loadAppModule();
        CallbackRegistry.register(this.getApplication());
        // Onboarding is set up only when the registry holds no callbacks after the application is
        // registered.
        if (CallbackRegistry.callbacks.isEmpty()) {
            new OnboardingHandler(new IconProvider(this.getApplicationContext()), new DefaultDialogPresenter());
        }
        app.core.OnboardingSteps.start(this);
        AgentBridgeImpl.attach(this);
        androidx.recyclerview.widget.RecyclerView apps = AppListAdapter.show(this, this.findViewById(R.id.home_root));
        CalendarDialog.join(WeatherGlance.attach(this));
        this.popupBinding = PopupBinding.inflate(this, this.findViewById(R.id.home_root));
        this.widgets = new HomeWidgets(this, this.findViewById(R.id.home_root));
        // A long press on the home is consumed only when openPicker returns something; a null
        // result lets it pass on.
        this.findViewById(R.id.home_root).setOnLongClickListener(view -> this.widgets.openPicker() != null);
        PurchaseServices.get(this).tipManager.attach(this.findViewById(R.id.home_root));
        app.core.SurveyTip.offer(this, PurchaseServices.get(this).tipManager);
        app.core.SamsungGestureTip.offer(this);
        SettingsActivity.addEntry(this, this.findViewById(R.id.home_root));
        this.appsCallback = app.core.ShortcutChangeCallback.register(this);
        // The callback gets the app list's adapter, which must be an AppListAdapter or the cast
        // throws.
        this.appsCallback.apps = (AppListAdapter) apps.getAdapter();
        app.core.DefaultLauncherPrompt.attach(this);
        app.core.HomeJobs.start(this, this.findViewById(R.id.home_root));
        // A re-created screen (a rotation) has opened its file already.
        if (savedInstanceState == null) {
            this.openFile(this.getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the callback created in onCreate before the screen goes away.
        this.appsCallback.launcherApps.unregisterCallback(this.appsCallback);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 1 when the hide-status-bar preference is on, else 0; updateSystemBars then applies it,
        // so a change made elsewhere takes effect on return.
        this.displayMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dralalio.launcher.key.HIDE_STATUS_BAR", false) ? 1 : 0;
        this.updateSystemBars();
        // Dim wallpaper: a translucent black scrim behind the home's content.
        this.findViewById(R.id.home_root).setBackgroundColor(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dralalio.launcher.key.DIM_WALLPAPER", false) ? 0x66000000 : 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no key handler, or one that leaves the key unhandled, the default handling runs.
        return this.keyHandler != null && this.keyHandler.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.openFile(intent);
    }

    /** A file opened with the launcher: a backup (.nlb) is restored, a theme (.nlt) imported, any other gets the unknown-type dialog. */
    private void openFile(Intent intent) {
        // Only ACTION_VIEW with data yields a name, the last path segment; any other intent opens
        // nothing.
        String name = Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null ? intent.getData().getLastPathSegment() : null;
        // The suffix match is case-sensitive: backup.NLB is not restored and gets the unknown-type
        // dialog.
        if (name != null && name.endsWith(".nlb")) {
            app.core.BackupAction.restore(this, intent.getData());
        } else if (name != null && name.endsWith(".nlt")) {
            app.core.ThemeStore.importTheme(this, intent.getData());
        } else if (name != null) {
            app.core.DialogBuilder.present(this, new app.core.ActionDispatcher2(28, this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only widget bind results are forwarded; other request codes get just the default
        // handling.
        if (requestCode == HomeWidgets.REQUEST_BIND) {
            this.widgets.onBindResult(resultCode, data);
        }
    }
}
