// Stand-in for the purchase (billing) status: nothing is bought, so the status is not pro.
// Only a test may set it paid.
package app.core;

public final class ProStatusRepository implements ProStatusProvider {
    public ProStatus status = new ProStatus(false);

    public final ProStatus getProStatus() {
        return this.status;
    }

    public static final class ProStatus {
        public final boolean isPro;

        public ProStatus(boolean isPro) {
            this.isPro = isPro;
        }
    }
}
