package app.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base activity of the launcher's screens; flagFactory.flags holds the bar flags that
 * SystemBarsActivity adds and removes.
 */
public abstract class AppContextProvider extends AppCompatActivity {
    public final FlagSetHolder flagFactory = new FlagSetHolder();
}
