/*
 * Mutable holder of format fields: mime type, language, channel and initialization data.
 */
package app.core;

import java.util.List;

public final class FormatBuilder {
    public String sampleMimeType;
    public String language;
    public int accessibilityChannel;
    public List initializationData;
}
