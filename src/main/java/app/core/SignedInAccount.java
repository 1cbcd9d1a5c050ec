/*
 * Immutable holder for a signed-in account's email address.
 */
package app.core;

public final class SignedInAccount {
    public final String email;

    public SignedInAccount(String email) {
        this.email = email;
    }
}
