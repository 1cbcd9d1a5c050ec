package app.core;

/** A theme being edited: its title and its current state. */
public final class ThemeHolder {
    public final String title;
    public final State stateLiveData;

    public ThemeHolder(String title, ThemeState state) {
        this.title = title;
        this.stateLiveData = new State(state);
    }

    /** Holds the current value; update replaces it when expected is null or still current. */
    public static final class State {
        private Object value;

        public State(Object value) {
            this.value = value;
        }

        public synchronized Object getValue() {
            return this.value;
        }

        public synchronized boolean update(Object expected, Object value) {
            if (expected != null && !expected.equals(this.value)) {
                return false;
            }
            this.value = value;
            return true;
        }
    }
}
