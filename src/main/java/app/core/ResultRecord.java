/*
 * Immutable pair of a result code and the Intent returned with it.
 */
package app.core;

import android.content.Intent;

public final class ResultRecord {
    public final int resultCode;
    public final Intent data;

    public ResultRecord(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
