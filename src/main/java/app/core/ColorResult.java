package app.core;

/** The colours of a selected item and of the first and second selected rows. */
public final class ColorResult {
    public final int selected;
    public final int rowSelected1;
    public final int rowSelected2;

    public ColorResult(int selected, int rowSelected1, int rowSelected2) {
        this.selected = selected;
        this.rowSelected1 = rowSelected1;
        this.rowSelected2 = rowSelected2;
    }
}
