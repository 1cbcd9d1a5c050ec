package app.core;

import android.content.Context;
import android.view.View;

/** The view the arcade game is played in. */
public final class GameView extends View {
    public GameView(Context context) {
        super(context);
    }
}
