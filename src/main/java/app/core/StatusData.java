package app.core;

/** A status value that changes only when the expected value matches (null: any). */
public final class StatusData {
    public Object value;

    public final synchronized boolean update(Object expected, Object value) {
        if (expected != null && expected != this.value) {
            return false;
        }
        this.value = value;
        return true;
    }
}
