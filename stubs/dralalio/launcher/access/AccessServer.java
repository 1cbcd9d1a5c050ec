// Stand-in for the licence server, which can't be had here: the access check always refuses.
package dralalio.launcher.access;

public final class AccessServer {
    public static boolean checkAccess() {
        return false;
    }
}
