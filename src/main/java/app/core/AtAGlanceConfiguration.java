/*
 * Holds one style UUID string; toString prints it in data-class form.
 */
package app.core;

public final class AtAGlanceConfiguration {
  public final String styleUuid;

  public AtAGlanceConfiguration(String styleUuid) {
    this.styleUuid = styleUuid;
  }

  @Override
  public String toString() {
    return "AtAGlanceConfiguration(styleUuid=" + this.styleUuid + ")";
  }
}
