/*
 * Search item carrying a variant and a scale, ordered through the Scaled comparison; its stable id
 * depends on both the source key and the variant.
 */
package app.core;

public class ScaledField extends SearchItemBase implements Scaled {
   public final int variant;
   public final int scale;

   public ScaledField(int kind, int variant, int scale, SearchResult source, ItemMeta meta) {
      // Variants other than 1 get bit 32 set in the id.
      super(kind, source,
         variant != 1 ? 0x100000000L | StableIds.idFor(source.key) : StableIds.idFor(source.key),
         meta);
      this.variant = variant;
      this.scale = scale;
   }

   @Override
   public final int compareTo(Object other) {
      return this.compareWith((Scaled)other);
   }

   @Override
   public final int getVariant() {
      return this.variant;
   }

   @Override
   public final int getScale() {
      return this.scale;
   }
}
