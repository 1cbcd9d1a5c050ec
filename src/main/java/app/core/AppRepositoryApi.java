/*
 * An interface with no methods, implemented by AppRepository.
 */
package app.core;

public interface AppRepositoryApi {
}
