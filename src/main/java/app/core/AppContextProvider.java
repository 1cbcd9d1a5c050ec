package app.core;

import androidx.appcompat.app.AppCompatActivity;

/** The app's activities: what sheets and dialogs are shown from. */
public abstract class AppContextProvider extends AppCompatActivity {
}
