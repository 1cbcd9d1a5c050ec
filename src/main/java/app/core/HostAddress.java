/*
 * Holds a host name as one immutable string field.
 */
package app.core;

public final class HostAddress {
    public final String name;

    public HostAddress(String name) {
        this.name = name;
    }
}
