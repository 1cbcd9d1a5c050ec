package app.core;

/** State of a load; state.payload is what was loaded so far. */
public final class ResultState {
    public final Holder state;

    public ResultState(Object payload) {
        this.state = new Holder(payload);
    }

    public static final class Holder {
        public final Object payload;

        public Holder(Object payload) {
            this.payload = payload;
        }
    }
}
