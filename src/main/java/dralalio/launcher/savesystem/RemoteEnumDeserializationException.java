/*
 * A checked exception whose message names both the unrecognized value and the key it was read
 * under.
 */
package dralalio.launcher.savesystem;

import app.core.MigrationUtils;

public final class RemoteEnumDeserializationException extends Exception {
    public RemoteEnumDeserializationException(String name, String valueStr) {
        // The message is built from literal pieces around valueStr and name, and no cause is
        // attached.
        super(MigrationUtils.concat("Unknown enum value \"", valueStr, "\" for key \"", name, "\""), null);
    }
}
