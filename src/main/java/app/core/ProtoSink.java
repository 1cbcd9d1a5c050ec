/*
 * Declares one write step that passes a message to a LauncherHelper writer and may fail with
 * IOException.
 */
package app.core;

import java.io.IOException;

public interface ProtoSink {
    void write(Object message, LauncherHelper writer) throws IOException;
}
