/*
 * Sets the offset and length on the inherited target, cast to FieldBuilder. Each setter first
 * calls ensureMutable, then hands the value to a static FieldBuilder method.
 */
package app.core;

public final class FieldSetterBuilder extends BaseHandler {

  public FieldSetterBuilder(ViewModelHost viewModelHost) {
    super(viewModelHost);
  }

  public void setOffset(int value) {
    ensureMutable();
    FieldBuilder.applyOffset((FieldBuilder) target, value);
  }

  public void setLength(int value) {
    ensureMutable();
    FieldBuilder.applyLength((FieldBuilder) target, value);
  }
}
