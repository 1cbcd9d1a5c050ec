/*
 * Structural equality by Objects.equals, under which two nulls are equal.
 */
package app.core;

import java.util.Objects;

public final class EqualityPolicies {
    public static final EqualityPolicy STRUCTURAL = Objects::equals;
}
