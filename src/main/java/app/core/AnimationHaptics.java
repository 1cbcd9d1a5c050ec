/*
 * Immutable value that pairs a float progress with a ListenerHandle effect. Equality compares
 * progress by value and the effect by reference.
 */
package app.core;

public final class AnimationHaptics {
   public final float progress;
   public final ListenerHandle effect;

   public AnimationHaptics(float progress, ListenerHandle effect) {
      this.progress = progress;
      this.effect = effect;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AnimationHaptics)) {
         return false;
      } else {
         AnimationHaptics haptics = (AnimationHaptics)other;
         // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0. The effect
         // must be the same instance, so an equal but distinct handle does not match.
         return Float.compare(this.progress, haptics.progress) == 0 ? this.effect == haptics.effect : false;
      }
   }

   @Override
   public final int hashCode() {
      // Calls hashCode on effect, so effect must be non-null here. This stays consistent with
      // equals because identical effects share a hash.
      return Float.hashCode(this.progress) * 31 + this.effect.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("AnimationHaptics(progress=");
      builder.append(this.progress);
      builder.append(", effect=");
      builder.append(this.effect);
      builder.append(")");
      return builder.toString();
   }
}
