package dralalio.launcher.ui;

import android.os.Bundle;

import app.core.PurchaseServices;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

/**
 * The launcher's home screen: the program's start. It creates the app's parts and sets them going.
 */
public final class HomeActivity extends SystemBarsActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.home_activity);
        PurchaseServices.get(this);
        // A long press on the home screen opens the settings.
        this.findViewById(R.id.home_root).setOnLongClickListener(v -> { this.startActivity(SettingsActivity.intent(this, null)); return true; });
    }
}
