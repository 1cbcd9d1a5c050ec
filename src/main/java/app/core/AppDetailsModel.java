/*
 * Holds the app repository and an untyped arguments object that were passed in.
 */
package app.core;

public final class AppDetailsModel {
  public final AppRepositoryApi appRepository;
  public final Object arguments;

  public AppDetailsModel(AppRepositoryApi appRepository, Object arguments) {
    this.appRepository = appRepository;
    this.arguments = arguments;
  }
}
