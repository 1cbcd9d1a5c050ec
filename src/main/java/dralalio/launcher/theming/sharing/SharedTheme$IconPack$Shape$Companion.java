/*
 * Returns the serializer held in IconShape.lazySerializer, which is created on first request and
 * reused afterwards.
 */
package dralalio.launcher.theming.sharing;

import app.core.IconShape;

import kotlinx.serialization.KSerializer;

public final class SharedTheme$IconPack$Shape$Companion {
    public final KSerializer serializer() {
        return (KSerializer) IconShape.lazySerializer.getValue();
    }
}
