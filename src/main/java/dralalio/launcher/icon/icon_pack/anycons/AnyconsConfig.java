package dralalio.launcher.icon.icon_pack.anycons;

import app.core.DbSerializable;

/** Settings of the generated icon pack. */
public final class AnyconsConfig {
    private AnyconsConfig() {
    }

    /** A style of the generated icons, stored under its serialized name. */
    public enum AnyconsVariant implements DbSerializable {
        MATERIAL("material");

        private final String serialized;

        AnyconsVariant(String serialized) {
            this.serialized = serialized;
        }

        @Override
        public final String getSerialized() {
            return this.serialized;
        }
    }
}
