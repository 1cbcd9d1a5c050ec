package app.core;

/** A dialog's presenter state: its tag (or tag resource), type flags and progress. */
public final class DialogParams {
    public String tag;
    public int tagResId;
    public int type;
    public boolean showProgress;
    public Object state;
}
