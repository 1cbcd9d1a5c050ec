package app.core;

import androidx.appcompat.app.AppCompatActivity;

/** An activity of the app. */
public abstract class AppContextProvider extends AppCompatActivity {
}
