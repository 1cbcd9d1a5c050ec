package app.core;

/** Shared JSON media type. */
public abstract class JsonMediaTypes {
    /**
     * Parsed once when the class loads and includes the utf-8 charset parameter.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaTypeParser.parse("application/json; charset=utf-8");
}
