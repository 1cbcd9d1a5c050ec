/*
 * Singleton PolicyType with no members of its own.
 */
package app.core;

public final class BlockedPolicyType implements PolicyType {
    public static final BlockedPolicyType INSTANCE = new BlockedPolicyType();
}
