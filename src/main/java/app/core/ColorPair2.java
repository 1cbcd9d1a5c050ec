/*
 * Immutable pair of foreground and background color ints that compares, hashes and prints by both
 * fields.
 */
package app.core;

public final class ColorPair2 {
   public final int foregroundColor;
   public final int backgroundColor;

   public ColorPair2(int foregroundColor, int backgroundColor) {
      this.foregroundColor = foregroundColor;
      this.backgroundColor = backgroundColor;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ColorPair2)) {
         return false;
      } else {
         ColorPair2 pair = (ColorPair2)other;
         // Two pairs are equal only when both colors match; the foreground is checked first and
         // can reject early.
         if (this.foregroundColor != pair.foregroundColor) {
            return false;
         } else {
            return this.backgroundColor == pair.backgroundColor;
         }
      }
   }

   public int hashCode() {
      // Integer.hashCode returns the int unchanged, so foreground 2 and background 5 hash to
      // 2*31+5 = 67, which keeps hashCode consistent with equals.
      return Integer.hashCode(this.foregroundColor) * 31 + Integer.hashCode(this.backgroundColor);
   }

   public String toString() {
      return ToStringHelper.twoInts(this.foregroundColor, this.backgroundColor, "FgBgColors(foregroundColor=", ", backgroundColor=", ")");
   }
}
