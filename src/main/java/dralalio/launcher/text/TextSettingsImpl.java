/*
 * Implements TextSettings by holding one TextConfig, which can be replaced after construction.
 */
package dralalio.launcher.text;

import core.TextConfig;
import core.TextSettings;

public final class TextSettingsImpl implements TextSettings {
    public TextConfig config;

    public TextSettingsImpl(TextConfig config) {
        this.config = config;
    }
}
