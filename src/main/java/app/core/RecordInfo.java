/*
 * Keeps a record's label as a CharSequence, so styled text keeps its spans.
 */
package app.core;

public final class RecordInfo {
    public final CharSequence label;

    public RecordInfo(CharSequence label) {
        this.label = label;
    }
}
