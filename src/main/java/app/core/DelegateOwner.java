/*
 * Gives access to the Delegate that receives an owner's forwarded events.
 */
package app.core;

public interface DelegateOwner {
    Delegate getDelegate();
}
