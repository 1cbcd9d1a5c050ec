package app.core;

import okhttp3.MediaType;

/** Shared JSON media type. */
public abstract class JsonMediaTypes {
    /**
     * Parsed once when the class loads and includes the utf-8 charset parameter.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
}
