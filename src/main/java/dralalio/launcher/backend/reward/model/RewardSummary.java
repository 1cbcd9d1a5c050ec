package dralalio.launcher.backend.reward.model;

/** The invite rewards an account can redeem. */
public final class RewardSummary {
    public final int availableRewards;

    public RewardSummary(int availableRewards) {
        this.availableRewards = availableRewards;
    }
}
