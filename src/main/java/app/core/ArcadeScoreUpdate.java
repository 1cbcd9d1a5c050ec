/*
 * Holds a finished game's outcome. When invoked with a scope and continuation, it copies the
 * high-score flag and message onto the dialog's public fields and returns Unit, so the dialog's
 * later reads see the result.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Coroutine body that shows a finished game's result text in its dialog. */
public final class ArcadeScoreUpdate implements Function2 {
    public final boolean newHighScore;
    public final ArcadeGameDialog dialog;
    public final int score;
    public final String message;

    public ArcadeScoreUpdate(boolean newHighScore, ArcadeGameDialog dialog, int score, String message, Object continuation) {
        this.newHighScore = newHighScore;
        this.dialog = dialog;
        this.score = score;
        this.message = message;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        this.dialog.newHighScore = this.newHighScore;
        this.dialog.resultText = this.message;
        return Unit.INSTANCE;
    }
}
