// Stand-in for the account and licence server, which can't be had here: sign-in and the access
// check always refuse.
package dralalio.launcher.access;

public final class AccessServer {
    public static boolean signIn() {
        return false;
    }

    public static boolean checkAccess() {
        return false;
    }
}
