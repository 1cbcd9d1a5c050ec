/*
 * Holds three label resource ids, and compares, hashes and prints them field by field.
 */
package app.core;

/**
 * String resource ids of the chart's labels.
 */
public final class ChartLabels {
    public final int primaryLabelRes;
    public final int secondaryLabelRes;
    public final int tertiaryLabelRes;

    public ChartLabels(int primaryLabelRes, int secondaryLabelRes, int tertiaryLabelRes) {
        this.primaryLabelRes = primaryLabelRes;
        this.secondaryLabelRes = secondaryLabelRes;
        this.tertiaryLabelRes = tertiaryLabelRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChartLabels)) return false;
        ChartLabels that = (ChartLabels) other;
        // Two instances are equal only when all three ids match, which agrees with hashCode.
        return this.primaryLabelRes == that.primaryLabelRes && this.secondaryLabelRes == that.secondaryLabelRes && this.tertiaryLabelRes == that.tertiaryLabelRes;
    }

    @Override
    public int hashCode() {
        // Combines the ids with a factor of 31: ids 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return (this.primaryLabelRes * 31 + this.secondaryLabelRes) * 31 + this.tertiaryLabelRes;
    }

    @Override
    public String toString() {
        return "ChartLabels(primaryLabelRes=" + this.primaryLabelRes + ", secondaryLabelRes=" + this.secondaryLabelRes + ", tertiaryLabelRes=" + this.tertiaryLabelRes + ")";
    }
}
