package app.core;

/** What the home screen keeps between popups. */
public final class HomeRepository {
    public static final HomeRepository INSTANCE = new HomeRepository();
    public ReplyDraft replyDraft;
}
