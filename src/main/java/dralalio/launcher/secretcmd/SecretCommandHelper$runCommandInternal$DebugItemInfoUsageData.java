package dralalio.launcher.secretcmd;

import app.core.FieldlessSerializer;

import kotlinx.serialization.KSerializer;

/** Usage data of the debug item-info command; no caller reads a field of it, so it has none. */
public final class SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData {
    public static final Companion Companion = new Companion();

    public static final class $serializer {
        public static final KSerializer INSTANCE = new FieldlessSerializer("dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData", SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData::new);

        private $serializer() {
        }
    }

    public static final class Companion {
        public KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
