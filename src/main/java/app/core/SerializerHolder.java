/*
 * Returns HolderSerializer.INSTANCE as the KSerializer for this holder.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
   public final KSerializer serializer() {
      return HolderSerializer.INSTANCE;
   }
}
