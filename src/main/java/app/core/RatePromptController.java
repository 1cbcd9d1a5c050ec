package app.core;

import java.util.Random;

/**
 * Asks for an app rating; requested marks that the prompt is due.
 */
public final class RatePromptController implements RatePrompt {
    private final Random random = new Random();
    public boolean requested;

    /**
     * probability 0 never asks, 1 always does.
     */
    public final void showWithProbability(double probability) {
        if (this.random.nextDouble() < probability) {
            this.requested = true;
        }
    }
}
