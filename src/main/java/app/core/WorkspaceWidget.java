package app.core;

/** A widget placed on the home screen, with its size and the sizes it may take. */
public final class WorkspaceWidget {
    public static final class SizeRange {
        public final float min;
        public final float max;

        public SizeRange(float min, float max) {
            this.min = min;
            this.max = max;
        }
    }

    public final int id;
    public float size;
    public final SizeRange sizeRange;

    public WorkspaceWidget(int id, float size, float min, float max) {
        this.id = id;
        this.size = size;
        this.sizeRange = new SizeRange(min, max);
    }
}
