/*
 * Font option backed by a remote font and a typeface, with value equality over both fields and a
 * derived string key.
 */
package app.core;

import dralalio.launcher.text.RemoteFont;

import java.util.Locale;

public final class RemoteFontOption extends FontOption {
   public final RemoteFont font;
   public final FontTypeface typeface;

   public RemoteFontOption(RemoteFont font, FontTypeface typeface) {
      this.font = font;
      this.typeface = typeface;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof RemoteFontOption) {
            RemoteFontOption that = (RemoteFontOption)other;
            boolean matches;
            if (ObjectsUtil.areEqual(this.font, that.font)) {
               matches = true;
            } else {
               matches = false;
            }

            if (!matches) {
               return false;
            }

            if (ObjectsUtil.areEqual(this.typeface, that.typeface)) {
               matches = true;
            } else {
               matches = false;
            }

            if (!matches) {
               return false;
            }
         } else {
            return false;
         }

         return true;
      }
   }

   @Override
   public String getKey() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.font.family);
      builder.append('_');
      builder.append(this.font.variant);
      // Locale.ROOT keeps the lowercasing the same on every device locale, so the key does not
      // change with the language setting.
      String key = builder.toString().toLowerCase(Locale.ROOT);
      // Every INVALID_CHARS match becomes '_' and leading and trailing underscores are trimmed;
      // family "Lora" with variant "Italic" gives "lora_italic", assuming neither part contains an
      // invalid character.
      return StringHelpers.trim(dralalio.launcher.text.FontNaming.Patterns.INVALID_CHARS.matcher(key).replaceAll("_"), '_');
   }

   @Override
   public int hashCode() {
      int fontHash = this.font.hashCode();
      // Combines the same two fields that equals compares, as 31 * fontHash + typeface hash.
      return this.typeface.hashCode() + fontHash * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RemoteFontOption(value=");
      builder.append(this.font);
      builder.append(", typeface=");
      builder.append(this.typeface);
      builder.append(')');
      return builder.toString();
   }
}
