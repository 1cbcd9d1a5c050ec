package app.core;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the launcher's activities. */
public abstract class AppContextProvider extends AppCompatActivity {
}
