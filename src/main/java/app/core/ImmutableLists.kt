/*
 * Copies a collection into a new list and wraps it read-only, so later changes to the source don't
 * show.
 */
package app.core

object ImmutableLists {
    @JvmStatic
    fun <T> copyOf(items: Collection<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(items))
}
