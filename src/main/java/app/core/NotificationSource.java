/*
 * An interface with no methods; NotificationRecord.performAction takes one as its argument.
 */
package app.core;

public interface NotificationSource {
}
