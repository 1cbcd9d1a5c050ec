/*
 * A source that produces one value each time load is called.
 */
package app.core;

public interface DataLoader {
  Object load();
}
