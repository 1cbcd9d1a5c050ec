/*
 * Creates two named boolean flags once, when the class loads, through the shared factory in
 * FlagsHolder, passing true for each.
 */
package app.core;

public final class SafelistFlags {
  public static final BooleanFlag storeNullSafelistFlag;
  public static final BooleanFlag storeSafelistFlag;

  static {
    FlagFactory flagFactory = FlagsHolder.instance;
    storeNullSafelistFlag =
        flagFactory.booleanFlag("measurement.service.store_null_safelist", true);
    storeSafelistFlag = flagFactory.booleanFlag("measurement.service.store_safelist", true);
  }
}
