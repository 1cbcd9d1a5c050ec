package app.core;

import java.util.Map;

/** Request for a sized result, delivered by resolve(). */
public interface ResultLike {
    Map getExtras();

    void resolve();

    int getWidth();

    int getHeight();

    Callback getFallback();
}
