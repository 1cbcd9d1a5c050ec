/*
 * Builds its own EditText and a hidden web-suggestion row in a vertical bar pinned to the bottom
 * of the parent, and listens to the field both as a TextWatcher and as an editor-action listener.
 * After each edit, the trimmed text becomes the adapter's query, or an empty string for "/"
 * commands, and the adapter refreshes. The suggestion field is replaced by afterTextChanged and
 * read by the web row's click. onEditorAction rereads the trimmed text and either opens a command
 * dialog or opens the adapter's first record.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The home screen's search field: typed text filters the app list into hint rows and scrolls to the
 * first of them, Enter opens it; a web suggestion row opens the browser; a "/" command asks for
 * confirmation, and Run runs it.
 */
public final class HomeSearch implements TextWatcher, TextView.OnEditorActionListener {
    /** The web search the suggestion row opens (one %s for the query). */
    public static final SuggestionTemplate WEB = new SuggestionTemplate(0, R.string.web_search_suggestions, "https://duckduckgo.com/?q=%s", 0, 0);

    public final Activity activity;
    public final RecyclerView list;
    public final AppListAdapter adapter;
    public final EditText field;
    public final TextView webRow;
    /**
     * Set to null whenever the query is empty or starts with "/", and the web row is hidden in
     * those cases.
     */
    public SearchSuggestion suggestion;

    public HomeSearch(Activity activity, ViewGroup parent, RecyclerView list, AppListAdapter adapter) {
        this.activity = activity;
        this.list = list;
        this.adapter = adapter;
        this.field = new EditText(activity);
        this.field.setTag("search_field");
        this.field.setSingleLine(true);
        // IME_ACTION_GO makes the keyboard's action key call onEditorAction.
        this.field.setImeOptions(EditorInfo.IME_ACTION_GO);
        this.field.addTextChangedListener(this);
        this.field.setOnEditorActionListener(this);
        this.webRow = new TextView(activity);
        this.webRow.setTag("web_suggestion");
        this.webRow.setContentDescription(activity.getText(R.string.web_search_suggestions));
        this.webRow.setVisibility(View.GONE);
        // Reads the suggestion when the row is clicked, not when the listener is created, so it
        // follows the latest edit.
        this.webRow.setOnClickListener(view -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.suggestion.url))));
        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.addView(this.field);
        bar.addView(this.webRow);
        // Gravity.BOTTOM in the FrameLayout params pins the bar to the bottom of the parent.
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // Trimmed so that "  maps " and "maps" behave the same way.
        String query = text.toString().trim();
        // A command never reaches the adapter as a filter; the adapter is given "" instead.
        this.adapter.query = query.startsWith("/") ? "" : query;
        this.adapter.refresh();
        // Both "" and "/anything" hide the web row and stop here, before any suggestion or scroll
        // work.
        if (query.isEmpty() || query.startsWith("/")) {
            this.suggestion = null;
            this.webRow.setVisibility(View.GONE);
            return;
        }
        // The current suggestion goes through this check, and a new one is built from WEB only
        // when the check returns true.
        if ((Boolean) new LambdaAdapter(23, this.suggestion).invoke(query)) {
            this.suggestion = (SearchSuggestion) new LambdaAdapter(24, WEB).invoke(query);
        }
        this.webRow.setText(this.suggestion.query);
        this.webRow.setVisibility(View.VISIBLE);
        if (!this.adapter.hints.isEmpty()) {
            // Copied so the scroll job keeps a snapshot even if adapter.hints changes later.
            List<ListItem> items = new ArrayList<>(this.adapter.hints);
            // Scrolls to the key of the first hint, with an offset of 0.
            ItemScrollJob job = new ItemScrollJob(() -> items, new ScrollScope(new RecyclerBinding(this.list), 0), (ScrollTarget) this.adapter.hints.get(0).item.key);
            // Runs the scroll job in a main-thread coroutine scope.
            CoroutineLauncher.launch(CoroutineScopeKt.MainScope(), null, 0, (Function2) (scope, cont) -> job.run((Continuation) cont), 3);
        }
    }

    /** Enter runs a "/" command after confirmation, or opens the first result; a hardware Enter acts on key down only. */
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // A hardware Enter arrives as key down and then key up; consuming the up event keeps the
        // action from running twice.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
            return true;
        }
        String query = view.getText().toString().trim();
        // A lone "/" has nothing after the slash, so it is not a command and falls through.
        if (query.startsWith("/") && query.length() > 1) {
            // The limit of -1 keeps trailing empty parts: "/shortcut.a." splits into ["shortcut",
            // "a", ""].
            List<String> parts = Arrays.asList(query.substring(1).split("\\.", -1));
            // The first part is matched against two known command names; any other name becomes a
            // new public CommandInfo.
            CommandInfo info = CommandInfo.DEBUG_ITEM_INFO.name.equals(parts.get(0)) ? CommandInfo.DEBUG_ITEM_INFO
                    : CommandInfo.SHORTCUT.name.equals(parts.get(0)) ? CommandInfo.SHORTCUT : new CommandInfo(parts.get(0), null, CommandScope.PUBLIC);
            // The remaining parts are the arguments; "/foo" gives an empty list.
            CommandHolder command = new CommandHolder(info, parts.subList(1, parts.size()));
            DialogBuilder dialog = new DialogBuilder(new DialogParams(), this.activity, null);
            new ActionDispatcher(17, command, new ProviderTask(23, this.activity).invoke()).invoke(dialog);
            dialog.show();
            return true;
        }
        // Requires a non-empty query, so Enter on an empty field opens nothing. For example, "ma"
        // with records [Maps, Mail] opens Maps.
        if (!this.adapter.query.isEmpty() && !this.adapter.records.isEmpty()) {
            this.adapter.open(this.adapter.records.get(0));
            return true;
        }
        // Returning false leaves the key to the default handling.
        return false;
    }

    /**
     * Required by TextWatcher; all of the work happens in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
