/*
 * Handles the two community settings-row clicks. Type 0 builds a credits model and runs its
 * loading task directly to get the rows. It flattens the rows into plain text and shows that text
 * in a dialog. Any other type opens the store link string through LinkOpener. Both paths return
 * false, so the click is never reported as consumed.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import java.util.List;

import kotlinx.coroutines.GlobalScope;

/** Community clicks: type 0 shows the credits list (BackgroundTask 11), type 1 the store page to rate the app. */
public final class CommunityClickAction implements ClickAction {
    public final SettingsScreen screen;
    public final int type;

    public CommunityClickAction(SettingsScreen screen, int type) {
        this.screen = screen;
        this.type = type;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        Context context = this.screen.context;
        if (this.type == 0) {
            CreditsListModel model = new CreditsListModel(context, new ConfigValues(), new CreditsDimensions(0), null);
            StringBuilder text = new StringBuilder();
            // The task is invoked synchronously with no continuation, and its result is taken as
            // the row list.
            for (Object row : (List) new BackgroundTask(model, null, 11).invoke(GlobalScope.INSTANCE, null)) {
                // Rows of any other type are skipped.
                if (row instanceof HeaderItem) {
                    // Headers after the first are set apart by a blank line; for example, header
                    // A, row x, header B give "A\nx\n\nB".
                    text.append(text.length() > 0 ? "\n\n" : "").append(((HeaderItem) row).title);
                } else if (row instanceof CreditRowFactory.Row) {
                    CreditRowFactory.Row line = (CreditRowFactory.Row) row;
                    // Each credit row gets its own line, with its trailing text after a space when
                    // present.
                    text.append('\n').append(line.text).append(line.trailing != null ? " " + line.trailing : "");
                }
            }
            DialogBuilder.present(context, (kotlin.jvm.functions.Function1<DialogBuilder, Object>) dialog -> {
                DialogBuilder.setPresenterTag(dialog, "credits");
                DialogBuilder.setMessage(dialog, text.toString(), 2);
                return kotlin.Unit.INSTANCE;
            });
            return false;
        }
        LinkOpener.openLink(context, context.getString(R.string.store_link));
        return false;
    }
}
