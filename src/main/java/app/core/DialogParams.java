package app.core;

/** A dialog's presenter state: its tag (or tag resource), type flags and progress. */
public final class DialogParams {
    public String tag;
    public int tagResId;
    public int type;
    public boolean showProgress;
    public Object state;
    public int status;
    public Object statusDetail;
    public boolean closed, closedByUser;
    public Object result;

    public final void updateStatus(int status, Object detail) {
        this.status = status;
        this.statusDetail = detail;
    }
}
