/*
 * A Guava ListenableFuture type that adds no members of its own.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface PendingResult extends ListenableFuture {
}
