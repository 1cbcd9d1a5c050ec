/*
 * Attaches system window insets to a pair of ConstraintLayout guidelines. The top inset becomes
 * the begin guideline's offset and the bottom inset becomes the end guideline's offset. The
 * variant chosen at construction only decides which inset type mask is read. The insets are
 * returned unchanged, so the view's own handling of them still runs.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class GuidelineInsetsListener implements OnApplyWindowInsetsListener {
    public final int variant;
    public final Guideline beginGuideline;
    public final Guideline endGuideline;

    public GuidelineInsetsListener(Guideline beginGuideline, Guideline endGuideline, int variant) {
        this.variant = variant;
        this.beginGuideline = beginGuideline;
        this.endGuideline = endGuideline;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsSnapshot) {
        Guideline guideline = this.endGuideline;
        Guideline guideline2 = this.beginGuideline;
        // Variant 0 uses one inset mask and every other value uses the other; both branches
        // otherwise do identical work, so adding a variant means adding a case here.
        switch (this.variant) {
            case 0:
                FullScreenVideoFragment.Companion.getClass();
                Insets insets = insetsSnapshot.getInsets(535);
                guideline2.setGuidelineBegin(insets.top);
                guideline.setGuidelineEnd(insets.bottom);
                return insetsSnapshot;
            default:
                Insets insets2 = insetsSnapshot.getInsets(519);
                guideline2.setGuidelineBegin(insets2.top);
                guideline.setGuidelineEnd(insets2.bottom);
                return insetsSnapshot;
        }
    }
}
