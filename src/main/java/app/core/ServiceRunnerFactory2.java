/*
 * An interface with no methods, implemented by ServiceRunnerFactory2Impl.
 */
package app.core;

public interface ServiceRunnerFactory2 {}
