package app.core;

/** Reader of one stream's transport payloads. */
public interface PayloadReader {
    void reset();

    void onStreamStart(StreamClock clock, OutputTarget output, TrackIdTable idTable);

    void decode(int segmentFlags, ByteArrayReader payload);
}
