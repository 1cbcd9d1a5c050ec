package dralalio.launcher.onboarding.flow_engine.variantbaking.persistence;

/** Stored onboarding variants; ServiceFactory reads its Companion. */
public final class StoredBakedVariants {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
