/*
 * Declares no members; it is a type only, for other code to implement or inject.
 */
package app.core;

public interface SuggestionsStore {
}
