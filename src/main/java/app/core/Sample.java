/*
 * Immutable pair of a group and an index; toString gives text like Sample(2, 5).
 */
package app.core;

public final class Sample {
    public final int group;
    public final int index;

    public Sample(int group, int index) {
        this.group = group;
        this.index = index;
    }

    @Override
    public String toString() {
        return "Sample(" + this.group + ", " + this.index + ")";
    }
}
