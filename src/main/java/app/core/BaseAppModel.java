/*
 * Abstract subclass of AppModelBase that declares no members of its own.
 */
package app.core;

public abstract class BaseAppModel extends AppModelBase {}
