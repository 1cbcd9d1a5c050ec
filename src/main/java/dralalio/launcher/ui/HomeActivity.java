package dralalio.launcher.ui;

import android.os.Bundle;

import app.core.AppListAdapter;
import app.core.WeatherGlance;

import dralalio.launcher.R;

/**
 * The launcher's home screen: the program's start. It creates the app's parts and sets them going.
 */
public final class HomeActivity extends SystemBarsActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.home_activity);
        AppListAdapter.show(this, this.findViewById(R.id.home_root));
        WeatherGlance.attach(this);
    }
}
