/*
 * Launcher that hands every dispatched event to its wrapped Delegate and exposes that delegate as
 * a DelegateOwner.
 */
package app.core;

public final class LauncherDelegate implements Launcher, DelegateOwner {
   public final Delegate delegate;

   public LauncherDelegate(Delegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Delegate getDelegate() {
      return this.delegate;
   }

   @Override
   public final Launcher createDefault() {
      // Ignores this instance's delegate and wraps a newly built one.
      return new LauncherDelegate(new Delegate(1));
   }

   @Override
   public final void dispatch(Event event) {
      this.delegate.handle(event);
   }
}
