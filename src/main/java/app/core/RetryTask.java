/*
 * A dialog click callback that bumps the shared purchase state's attempt count, then runs its
 * retry action.
 */
package app.core;

import android.view.View;

/** Starts a failed purchase again (kind 1). */
public final class RetryTask implements DialogCallback {
    public final PurchaseState state;
    public final int kind;

    public RetryTask(PurchaseState state, Object continuation, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onClick(View button) {
        // The attempt is counted before the retry runs, so the retry action already sees the new
        // count.
        this.state.attempts++;
        this.state.retry.run();
    }
}
