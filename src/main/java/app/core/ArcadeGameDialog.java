package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import java.util.Locale;

/** The dialog the arcade game is played in, and what its end shows. */
public final class ArcadeGameDialog {
    public final Context context;
    public final DialogPresenter presenter;
    public final GameView holder;
    public final TaskScope scope;
    public final ViewGroup container;
    public final GameState state;
    public final Host host;
    public final SharedPreferences preferences;
    public CharSequence resultText;
    public boolean newHighScore;

    /** Whoever opened the dialog, told when it is dismissed. */
    public static final class Host {
        public final kotlin.jvm.functions.Function1 onDismiss;

        public Host(kotlin.jvm.functions.Function1 onDismiss) {
            this.onDismiss = onDismiss;
        }
    }

    public ArcadeGameDialog(Context context, DialogPresenter presenter, GameView holder, TaskScope scope,
            ViewGroup container, GameState state, Host host, SharedPreferences preferences) {
        this.context = context;
        this.presenter = presenter;
        this.holder = holder;
        this.scope = scope;
        this.container = container;
        this.state = state;
        this.host = host;
        this.preferences = preferences;
    }

    /** Fades the dialog's content in over 100 ms per step from alpha; mask bit 2 starts at 0. */
    public static void animateIn(ArcadeGameDialog dialog, int steps, float alpha, int mask) {
        if ((mask & 2) != 0) {
            alpha = 0.0f;
        }
        dialog.container.setAlpha(alpha);
        dialog.container.animate().alpha(1.0f).setDuration(100L * steps).start();
    }

    /** A score as shown: grouped digits. */
    public static String formatScore(int score) {
        return String.format(Locale.getDefault(), "%,d", score);
    }
}
