/*
 * Runs one DNS lookup as an OkHttp task and records its completion in a shared state. Both a
 * successful lookup and an UnknownHostException move the state from any AwaitingLookup value to
 * DONE, and the task is never rescheduled.
 */
package app.core;

import okhttp3.Dns;
import okhttp3.internal.concurrent.Task;

import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReference;

public final class HostResolveTask extends Task {
   public final HostAddress host;
   public final Dns resolver;
   public final AtomicReference state;

   public HostResolveTask(TaskOwner owner, Dns resolver, HostAddress host) {
      // The task is named after the host with a " dns" suffix and is created non-cancelable.
      super(host.name.concat(" dns"), false);
      this.resolver = resolver;
      this.host = host;
      this.state = new AtomicReference(LookupStatus.INITIAL);
   }

   @Override
   public long runOnce() {
      LookupStatus done = LookupStatus.DONE;
      AtomicReference reference = this.state;
      String hostName = this.host.name;

      try {
         // the resolver declares no checked exceptions; this lets the catch below compile
         if (false) {
            throw (UnknownHostException) null;
         }

         // The returned addresses are discarded; only whether the call finishes or throws matters
         // here.
         this.resolver.lookup(hostName);
         Object current;
         while (true) {
            // Outer loop: stop once the state is no longer AwaitingLookup, for example after it is
            // already DONE.
            current = reference.get();
            if (!(current instanceof AwaitingLookup)) {
               break;
            }

            // Inner retry: repeat the compare-and-set only while the state still holds the same
            // awaiting value; if another thread changed it, the outer loop reads it again.
            do {
               if (reference.compareAndSet(current, done)) {
                  // In OkHttp's task queue, -1 means the task is not run again.
                  return -1L;
               }
            } while (reference.get() == current);
         }

         return -1L;
      } catch (UnknownHostException e) {
         // Same state transition as the success path, so a failed lookup also ends the wait.
         while (true) {
            Object current = reference.get();
            if (!(current instanceof AwaitingLookup)) {
               return -1L;
            }

            do {
               if (reference.compareAndSet(current, done)) {
                  return -1L;
               }
            } while (reference.get() == current);
         }
      }
   }
}
