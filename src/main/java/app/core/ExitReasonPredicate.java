/*
 * Predicate over ApplicationExitInfo records that selects process exits by mode. Mode 0 matches
 * reason 6. Any other mode matches reason 3 with a description containing "OOM", or reason 2 with
 * status SIGKILL.
 */
package app.core;

import android.app.ApplicationExitInfo;
import android.system.OsConstants;

import java.util.function.Predicate;

public final class ExitReasonPredicate implements Predicate {
    public final int reason;

    public ExitReasonPredicate(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean test(Object info) {
        boolean isJbOomDeath;
        boolean isJbLmkDeath;
        // Each branch casts its argument, so anything other than an ApplicationExitInfo raises
        // ClassCastException.
        switch (this.reason) {
            case 0:
                return ((ApplicationExitInfo) info).getReason() == 6;
            default:
                ApplicationExitInfo exitInfo = (ApplicationExitInfo) info;
                // A null description counts as a non-match, and that check short-circuits before
                // contains can be called on null.
                if (exitInfo.getReason() != 3
                        || exitInfo.getDescription() == null
                        || !exitInfo.getDescription().contains("OOM")) {
                    isJbOomDeath = false;
                } else {
                    isJbOomDeath = true;
                }
                if (exitInfo.getReason() != 2 || exitInfo.getStatus() != OsConstants.SIGKILL) {
                    isJbLmkDeath = false;
                } else {
                    isJbLmkDeath = true;
                }
                // Returns true when either flag is set: for example, reason 2 with SIGKILL passes
                // even though its description is never read.
                if (!isJbOomDeath) {
                    if (isJbLmkDeath) {
                        return true;
                    }
                    return false;
                }
                return true;
        }
    }
}
