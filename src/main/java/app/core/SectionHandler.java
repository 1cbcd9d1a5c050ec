package app.core;

/** Consumer of whole sections, each with its header and without its checksum. */
public interface SectionHandler {
    void onStreamStart(StreamClock clock, OutputTarget output, TrackIdTable idTable);

    void consume(ByteArrayReader section);
}
