/*
 * Path node holding one x coordinate, which passes kind 3 to PathNode. equals uses Float.compare
 * and hashCode uses Float.hashCode, so the two agree.
 */
package app.core;

public final class HorizontalTo extends PathNode {

    public final float x;

    public HorizontalTo(float x) {
        super(3);
        this.x = x;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalTo)) {
            return false;
        }
        HorizontalTo that = (HorizontalTo) obj;
        // Because of Float.compare, NaN equals NaN and 0.0 differs from -0.0.
        if (Float.compare(this.x, that.x) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.x);
    }

    @Override
    public final String toString() {
        return DialogFactory.closeWith(new StringBuilder("HorizontalTo(x="), this.x, ')');
    }
}
