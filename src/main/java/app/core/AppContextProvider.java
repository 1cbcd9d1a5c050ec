package app.core;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import dralalio.launcher.theming.ThemeSettings;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The base activity of the launcher's screens: what sheets and dialogs are shown from, and the
 * layers on their screen; flagFactory.flags holds the bar flags that SystemBarsActivity adds and
 * removes.
 */
public abstract class AppContextProvider extends AppCompatActivity {
    public final FlagSetHolder flagFactory = new FlagSetHolder();
    public final Lazy inputMethodService = LazyKt.lazy(() -> (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
    public final ScreenStack layers = new ScreenStack();

    /** Each screen takes the look of the picked theme when it is made and when it comes back. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeSettings.fromPreferences(this).apply(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ThemeSettings.fromPreferences(this).apply(this);
    }

    public ViewGroup contentContainer() {
        return findViewById(android.R.id.content);
    }

    public ScreenStack screenStack() {
        return this.layers;
    }
}
