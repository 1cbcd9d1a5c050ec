package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * Button callback that opens a help article: topic 1 is about shortcuts that cannot be opened, 2 about
 * the search field's "/" commands, 3 about the default home app.
 */
public final class HelpLinkTask implements Function3 {
    private static final int[] ARTICLES = {0, R.string.help_url_shortcut_unavailable, R.string.help_url_secret_commands, R.string.help_url_default_launcher};

    public final int arity;
    public final int topic;
    public final Continuation completion;

    public HelpLinkTask(int arity, int topic, Continuation completion) {
        this.arity = arity;
        this.topic = topic;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        Context context = ((View) view).getContext();
        return new OpenLinkAction(context, context.getString(ARTICLES[this.topic])).invoke(view);
    }
}
