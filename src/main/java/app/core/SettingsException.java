/*
 * Checked exception that carries only a message string.
 */
package app.core;

public final class SettingsException extends Exception {
    public SettingsException(String str) {
        super(str);
    }
}
