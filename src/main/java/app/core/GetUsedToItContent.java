/*
 * Bundles string resource ids for a title, an optional eyebrow, a review quote and chart labels,
 * with a chart style code and a chart spacing, and gives them value-based equals, hashCode and
 * toString. The two shared instances differ in style (1 or 2), spacing (12 or 56) and whether an
 * eyebrow is present.
 */
package app.core;

import dralalio.launcher.R;

public final class GetUsedToItContent {
    /**
     * Nullable: null means no eyebrow, equals treats two nulls as equal, and hashCode counts null
     * as 0.
     */
    public final Integer eyebrow;
    public final int title;
    public final ReviewContent review;
    public final ChartLabels chartLabels;
    /**
     * In toString, 1 prints as LEGACY, 2 prints as BRAND, and any other code prints as null.
     */
    public final int chartStyle;
    public final float chartSpacing;

    public GetUsedToItContent(Integer eyebrow, int title, ReviewContent review, ChartLabels chartLabels, int chartStyle, float chartSpacing) {
        this.eyebrow = eyebrow;
        this.title = title;
        this.review = review;
        this.chartLabels = chartLabels;
        this.chartStyle = chartStyle;
        this.chartSpacing = chartSpacing;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetUsedToItContent)) return false;
        GetUsedToItContent that = (GetUsedToItContent) other;
        // chartSpacing is compared through FloatCompare rather than ==, and a null review or
        // chartLabels on this side throws NullPointerException.
        return ObjectsUtil.equal(this.eyebrow, that.eyebrow) &&
               this.title == that.title &&
               this.review.equals(that.review) &&
               this.chartLabels.equals(that.chartLabels) &&
               this.chartStyle == that.chartStyle &&
               FloatCompare.areEqual(this.chartSpacing, that.chartSpacing);
    }

    @Override
    public int hashCode() {
        // Fields are folded in declared order into a running total with multiplier 31, starting
        // from the eyebrow's hash or 0 when it is absent.
        int result = (this.eyebrow == null ? 0 : this.eyebrow.hashCode()) * 31;
        result = Util.mixHash(this.title, result, 31);
        result = (this.review.hashCode() + result) * 31;
        result = (this.chartLabels.hashCode() + result) * 31;
        // The chartSpacing hash is added last, with no further multiply.
        return Float.hashCode(this.chartSpacing) + Util.mixHashInt(this.chartStyle, result, 31);
    }

    @Override
    public String toString() {
        String styleName;
        switch (this.chartStyle) {
            case 1: styleName = "LEGACY"; break;
            case 2: styleName = "BRAND"; break;
            default: styleName = "null";
        }
        return "GetUsedToItContent(eyebrow=" + this.eyebrow + ", title=" + this.title +
               ", review=" + this.review + ", chartLabels=" + this.chartLabels +
               ", chartStyle=" + styleName + ", chartSpacing=" + FloatCompare.format(this.chartSpacing) + ")";
    }

    public static final GetUsedToItContentCompanion Companion = new GetUsedToItContentCompanion();
    /**
     * Legacy variant: no eyebrow, style 1 and spacing 12.
     */
    public static final GetUsedToItContent legacyContent = new GetUsedToItContent(
            null,
            R.string.onboarding_get_used_to_it_title,
            new ReviewContent(
                    R.string.quote_author_name_joe_fedewa,
                    R.string.quote_author_job_joe_fedewa,
                    R.string.onboarding_get_used_to_it_reviewer_initials,
                    R.string.onboarding_get_used_to_it_quote
            ),
            new ChartLabels(
                    R.string.onboarding_get_used_to_it_chart_low_label,
                    R.string.onboarding_get_used_to_it_chart_high_label,
                    R.string.onboarding_get_used_to_it_chart_high_sublabel
            ),
            1,
            12.0f
    );
    /**
     * Brand variant: it has an eyebrow, passes null for the second review field, and uses style 2
     * and spacing 56.
     */
    public static final GetUsedToItContent brandContent = new GetUsedToItContent(
            R.string.onboarding_get_used_to_it_heads_up_eyebrow,
            R.string.onboarding_get_used_to_it_heads_up_title,
            new ReviewContent(
                    R.string.onboarding_get_used_to_it_heads_up_reviewer_name,
                    null,
                    R.string.onboarding_get_used_to_it_heads_up_reviewer_initials,
                    R.string.onboarding_get_used_to_it_heads_up_quote
            ),
            new ChartLabels(
                    R.string.onboarding_get_used_to_it_heads_up_chart_low_label,
                    R.string.onboarding_get_used_to_it_heads_up_chart_high_label,
                    R.string.onboarding_get_used_to_it_heads_up_chart_high_sublabel
            ),
            2,
            56.0f
    );
}
