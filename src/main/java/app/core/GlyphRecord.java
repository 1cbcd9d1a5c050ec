/*
 * Holds a named glyph resource with its path, length, dimensions, pixel array and index map.
 * Position starts at zero, and position, count and pixels can change, while the other fields are
 * fixed.
 */
package app.core;

import java.util.TreeMap;

public final class GlyphRecord {
   public final String name;
   public final String path;
   public final long length;
   public long position;
   public int count;
   public final int width;
   public final int height;
   public int[] pixels;
   public final TreeMap index;

   public GlyphRecord(String name, String path, long length, int count, int width, int height, int[] pixels, TreeMap index) {
      this.name = name;
      this.path = path;
      this.length = length;
      this.position = 0L;
      this.count = count;
      this.width = width;
      this.height = height;
      this.pixels = pixels;
      this.index = index;
   }

}
