package app.core;

import kotlin.jvm.functions.Function1;

/** The state of one arcade game: its score and what runs when it is over. */
public final class GameState {
    public int score;
    public final Function1 onGameOver;

    public GameState(Function1 onGameOver) {
        this.onGameOver = onGameOver;
    }
}
