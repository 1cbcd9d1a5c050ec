package dralalio.launcher.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

/**
 * The launcher's home screen: the program's start. It creates the app's parts and sets them going.
 */
public final class HomeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.home_activity);
        Database.get(this);
    }
}
