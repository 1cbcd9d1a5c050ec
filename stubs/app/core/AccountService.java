// Stand-in for the account (sign-in) service: no server is reachable, so every sign-in,
// verification, e-mail removal and reward call is refused; signing out always works.
package app.core;

public final class AccountService {
    public SignedInAccount account;

    public final boolean verifyEmail(String email, String code) {
        return false;
    }

    public final boolean removeEmail() {
        return false;
    }

    public final void signOut() {
        this.account = null;
    }
}
