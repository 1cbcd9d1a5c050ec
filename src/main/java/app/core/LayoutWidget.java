package app.core;

/** Widget of a constraint layout: size, bias and the sides it is connected to. */
public class LayoutWidget {
    public int width;
    public int height;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
    /** Per side: the target widget, its side and the margin. */
    public final Object[][] connections = new Object[6][];

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public final void resetConstraints() {
        for (int i = 0; i < this.connections.length; i++) {
            this.connections[i] = null;
        }
        this.horizontalBias = 0.5f;
        this.verticalBias = 0.5f;
    }

    public final void connect(int side, LayoutWidget target, int targetSide, int margin) {
        this.connections[side] = new Object[]{target, targetSide, margin};
    }
}
