/*
 * Holds a field type, an info string and an object array, and decodes an int flags value from the
 * leading chars of info. getCardinality reduces those flags to 1, 2 or 3.
 */
package app.core;

public final class MessageInfo {
  public final FieldType type;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public MessageInfo(FieldType type, String info, Object[] objects) {
    this.type = type;
    this.info = info;
    this.objects = objects;
    char firstChar = info.charAt(0);
    if (firstChar < (char) 0xd800) {
      flags = firstChar;
      return;
    }
    // Values of 0xd800 and above carry 13 bits each, continued until a char below 0xd800 ends the number
    int result = firstChar & 0x1fff;
    int index = 1;
    int shift = 13;
    char c;
    while (true) {
      int next = index + 1;
      c = info.charAt(index);
      if (c < (char) 0xd800) {
        break;
      }
      result |= (c & 0x1fff) << shift;
      shift += 13;
      index = next;
    }
    flags = result | (c << shift);
  }

  /**
   * Bit 1 wins and gives 1; otherwise bit 4 gives 3, and neither gives 2. Flags 5 give 1, flags 4
   * give 3, and flags 0 give 2.
   */
  public final int getCardinality() {
    int f = flags;
    if ((f & 1) != 0) {
      return 1;
    }
    return (f & 4) == 4 ? 3 : 2;
  }
}
