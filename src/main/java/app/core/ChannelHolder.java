package app.core;

/** Owner of a channel's data; the data names the coordinator that serves the channel. */
public final class ChannelHolder {
    public final Data data;

    public ChannelHolder(Data data) {
        this.data = data;
    }

    public static final class Data {
        public final Object coordinator;

        public Data(Object coordinator) {
            this.coordinator = coordinator;
        }
    }
}
