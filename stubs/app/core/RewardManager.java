// Stand-in for the invite-reward service: redeeming is refused (no sign-in service).
package app.core;

import dralalio.launcher.backend.reward.model.RewardSummary;

public final class RewardManager {
    public final boolean redeem(SignedInAccount account, RewardSummary summary) {
        return false;
    }
}
