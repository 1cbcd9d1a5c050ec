/*
 * Abstract base that gives subclasses one final app repository set in the constructor.
 */
package app.core;

public abstract class RepositoryHolder {
  public final AppRepositoryApi repository;

  protected RepositoryHolder(AppRepositoryApi repository) {
    this.repository = repository;
  }
}
