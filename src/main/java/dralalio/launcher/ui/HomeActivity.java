package dralalio.launcher.ui;

import android.os.Bundle;

import app.core.AppListAdapter;
import app.core.CallbackRegistry;
import app.core.DefaultDialogPresenter;
import app.core.IconProvider;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.home_activity);
        app.core.CrashReporter.register();
        Database.get(this, DatabaseMigrations.all());
        app.core.Extensions.loadAppModule();
        CallbackRegistry.register(this.getApplication());
        if (CallbackRegistry.callbacks.isEmpty()) {
            new OnboardingHandler(new IconProvider(this.getApplicationContext()), new DefaultDialogPresenter());
        }
        app.core.OnboardingSteps.start(this);
        AgentBridgeImpl.attach(this);
        AppListAdapter.show(this, this.findViewById(R.id.home_root));
        CalendarDialog.join(WeatherGlance.attach(this));
        this.popupBinding = PopupBinding.inflate(this, this.findViewById(R.id.home_root));
        this.findViewById(R.id.home_root).setOnLongClickListener(view ->
                new WidgetPickerPresenter(this, new SelectedWidgetSpec(0, 0), new PackageStoreImpl(), null).show() != null);
        PurchaseServices.get(this).tipManager.attach(this.findViewById(R.id.home_root));
        SettingsActivity.addEntry(this, this.findViewById(R.id.home_root));
    }
}
