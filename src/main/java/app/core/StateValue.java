package app.core;

/** A current value that can be replaced. */
public final class StateValue<T> {
  private volatile T value;

  public StateValue(T value) {
    this.value = value;
  }

  public T current() {
    return this.value;
  }

  public void set(T value) {
    this.value = value;
  }
}
