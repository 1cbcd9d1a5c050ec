package dralalio.launcher.backend.reward.model;

/** Reward request; DefaultProvider reads its Companion. */
public final class ApplyRewardRequest {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
