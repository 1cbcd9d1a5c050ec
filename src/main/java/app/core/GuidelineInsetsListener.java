package app.core;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

public final class GuidelineInsetsListener implements PopupListener {
    public final int variant;
    public final Guideline beginGuideline;
    public final Guideline endGuideline;

    public GuidelineInsetsListener(Guideline beginGuideline, Guideline endGuideline, int variant) {
        this.variant = variant;
        this.beginGuideline = beginGuideline;
        this.endGuideline = endGuideline;
    }

    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insetsSnapshot) {
        Guideline guideline = this.endGuideline;
        Guideline guideline2 = this.beginGuideline;
        // Variant 0 and all other variants read different inset masks. Both pin the begin and end
        // guidelines to those insets.
        switch (this.variant) {
            case 0:
                FullScreenVideoFragment.Companion.getClass();
                Bounds insets = insetsSnapshot.impl.getInsets(535);
                guideline2.setGuidelineBegin(insets.begin);
                guideline.setGuidelineEnd(insets.end);
                // The snapshot goes back unchanged, so the insets still reach the other views.
                return insetsSnapshot;
            default:
                Bounds insets2 = insetsSnapshot.impl.getInsets(519);
                guideline2.setGuidelineBegin(insets2.begin);
                guideline.setGuidelineEnd(insets2.end);
                return insetsSnapshot;
        }
    }
}
