package app.core;

import android.view.WindowInsets;

public final class InsetsCompatImpl extends InsetsImplBase {
    /**
     * Shared insets built from platform insets that are already consumed.
     */
    public static final InsetsState CONSUMED = InsetsState.wrap(PlatformInsets.consumed(), null);

    public InsetsCompatImpl(InsetsState windowInsetsCompat, WindowInsets platformInsets) {
        super(windowInsetsCompat, platformInsets);
    }

    /**
     * Builds from another implementation's state instead of raw platform insets.
     */
    public InsetsCompatImpl(InsetsState windowInsetsCompat, InsetsCompatImpl source) {
        super(windowInsetsCompat, source);
    }

    @Override
    public InsetValues getInsets(int type) {
        // Compat type masks are translated to platform bits before every query. The result is
        // converted back to InsetValues.
        return InsetValues.fromPlatform(platformInsets.getInsets(InsetTypes.toPlatform(type)));
    }

    @Override
    public InsetValues getInsetsIgnoringVisibility(int typeMask) {
        return InsetValues.fromPlatform(platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatform(typeMask)));
    }

    @Override
    public boolean isVisible(int type) {
        return platformInsets.isVisible(InsetTypes.toPlatform(type));
    }
}
