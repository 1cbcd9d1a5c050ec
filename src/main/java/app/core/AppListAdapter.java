package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.UserHandle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.TextSection;

import dralalio.launcher.R;
import dralalio.launcher.alphabet_wave.AlphabetWaveHandle;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.savesystem.DatabaseMigrations;
import dralalio.launcher.text.FontPreferences;
import dralalio.launcher.ui.HomeActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

/** The home screen's app list: one row per loaded app record, labelled in the chosen font; a tap opens the app. */
public final class AppListAdapter extends RecyclerView.Adapter<ItemViewHolder> implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AppInfoProvider provider;
    public final List<AppRecord> records;
    /** The search field's text; while set, the rows are its matches with their hints. */
    public String query = "";
    public final List<SearchHintItem> hints = new ArrayList<>();
    /** Loads the rows' icons through the icon cache, pack and shape. */
    public HomeIcons icons;
    /** The font chosen in settings and its typeface, read once per choice; a new choice labels the rows again. */
    public FontPreferences font;
    public Typeface typeface;
    /** The alphabet handle beside the list; hidden while "Hide alphabet" is on. */
    public View alphabet;

    public AppListAdapter(AppInfoProvider provider, List<AppRecord> records) {
        this.provider = provider;
        this.records = records;
    }

    /** Loads the apps (LoadStepCoroutine, variant 0) and shows them in a list inside parent. */
    public static RecyclerView show(Activity activity, ViewGroup parent) {
        AppTable table = new AppTable(Database.get(activity, DatabaseMigrations.all()));
        AppInfoProvider stored = new AppInfoProvider(activity, activity.getSharedPreferences("launcher", Context.MODE_PRIVATE), table, Dispatchers.getIO());
        AppListAdapter adapter = new AppListAdapter(stored, new ArrayList<>());
        adapter.check();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Favorites (the favorites feed) and hidden apps (row flag 0x100) as the database holds them.
        ItemStateImpl state = OptionsRepository.INSTANCE.state;
        state.favorites.clear();
        state.blacklist.clear();
        for (AppKey key : table.favorites()) {
            state.favorites.add(adapter.itemOf(key));
        }
        for (AppKey key : table.flagged(0x100)) {
            state.blacklist.add(adapter.itemOf(key));
        }
        adapter.refresh();
        OptionsRepository.INSTANCE.listener = adapter::refresh;
        list.setAdapter(adapter);
        adapter.icons = new HomeIcons((androidx.activity.ComponentActivity) activity, list);
        adapter.font = new FontPreferences(PreferenceManager.getDefaultSharedPreferences(activity), new RemoteFontCache(activity.getCacheDir()));
        adapter.typeface = adapter.font.getTypeface(activity);
        adapter.font.sharedPreferences.registerOnSharedPreferenceChangeListener(adapter);
        parent.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new HomeSearch(activity, parent, list, adapter);
        // The alphabet handle beside the list shows the letter of the first visible row.
        AlphabetWaveHandle handle = new AlphabetWaveHandle(activity);
        int size = activity.getResources().getDimensionPixelSize(R.dimen.alphabet_wave_handle_size);
        parent.addView(handle, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        adapter.alphabet = handle;
        adapter.onSharedPreferenceChanged(adapter.font.sharedPreferences, "dralalio.launcher.key.HIDE_ALPHABET");
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int first = ((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
                if (first >= 0 && first < adapter.records.size()) {
                    String label = adapter.records.get(first).label;
                    handle.setCurrentSection(label == null || label.isEmpty() ? null : new TextSection(label.substring(0, 1).toUpperCase()));
                }
            }
        });
        return list;
    }

    /** Loads the installed apps, checks the stored records against them and writes the outcome to the App table. */
    public final void check() {
        Context context = this.provider.context;
        AppInfoProvider provider = new AppInfoProvider(context, this.provider.preferences, new AppRecordStore(), Dispatchers.getIO());
        LoadStepCoroutine step = new LoadStepCoroutine(new SourceHolder(provider, null), 0);
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> step.invoke((CoroutineScope) scope, (Continuation) cont));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // The stored records are checked against the loaded apps and the outcome written to the App table.
        AppTable table = (AppTable) this.provider.database;
        CheckAppsChangedTask check = new CheckAppsChangedTask(new LauncherContext(context, provider.preferences, this.provider, table, new LauncherProfiles(context)));
        try {
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> {
                CheckResult result = (CheckResult) check.invoke((CoroutineScope) scope, (Continuation) cont);
                AppRepository repository = new AppRepository(context, provider.database.getAll());
                // The loaded apps as the app list model serves them (BackgroundTask 1).
                List<AppRecord> installed = (List<AppRecord>) new BackgroundTask(new AppListModel(repository), null, 1).invokeSuspend(kotlin.Unit.INSTANCE);
                table.apply(result, installed, repository);
                // The time of this check, which the next one compares the apps' update times with.
                provider.preferences.edit().putLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", System.currentTimeMillis()).apply();
                return result;
            });
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Shows the stored apps: favorites first, hidden apps left out. */
    public final void refresh() {
        ItemStateImpl state = OptionsRepository.INSTANCE.state;
        List<AppRecord> stored = this.provider.database.getAll();
        this.records.clear();
        this.hints.clear();
        if (this.query.isEmpty()) {
            ArrayList<AppRecord> others = new ArrayList<>();
            for (AppRecord record : stored) {
                AppItem item = this.itemOf(record);
                if (!state.blacklist.contains(item)) {
                    (state.favorites.contains(item) ? this.records : others).add(record);
                }
            }
            this.records.addAll(others);
        } else {
            // Matches of the query by label, hidden apps too; the first is opened by Enter.
            for (AppRecord record : stored) {
                if (record.label != null && record.label.toLowerCase().contains(this.query.toLowerCase())) {
                    boolean hidden = state.blacklist.contains(this.itemOf(record));
                    int hintType = hidden ? 3 : this.records.isEmpty() ? 2 : 1;
                    this.records.add(record);
                    this.hints.add((SearchHintItem) new ActionDispatcher2(13, new HintSource(this.provider.context, hintType)).invoke(new SearchQuery(new TitledSearchResult(record, record.label))));
                }
            }
        }
        this.notifyDataSetChanged();
    }

    private AppItem itemOf(AppRecord record) {
        return this.itemOf(new AppKey(new ComponentName(record.packageName, record.className), record.serial));
    }

    private AppItem itemOf(AppKey key) {
        return itemOf(this.provider.userManager, key);
    }

    /** The stored app as an item of the options sheets; its user by serial, else this one. */
    static AppItem itemOf(android.os.UserManager users, AppKey key) {
        UserHandle user = users.getUserForSerialNumber(key.serial);
        return new AppItem(new UninstallRequest(key.componentName, user != null ? user : android.os.Process.myUserHandle()));
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setTextSize(18f);
        row.setPadding(48, 24, 48, 24);
        return new ItemViewHolder(row);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        AppRecord record = this.records.get(position);
        // Hide favorites labels: the home's favorites show only their icons.
        boolean iconOnly = this.hints.isEmpty() && this.font != null && this.font.sharedPreferences.getBoolean("dralalio.launcher.key.HIDE_FAVORITES_LABELS", false)
                && OptionsRepository.INSTANCE.state.favorites.contains(this.itemOf(record));
        ((TextView) holder.itemView).setText(iconOnly ? "" : this.hints.isEmpty() ? record.label : this.hints.get(position).label);
        holder.itemView.setEnabled(!record.disabled);
        if (this.typeface != null) {
            ((TextView) holder.itemView).setTypeface(this.typeface);
        }
        if (this.font != null) {
            ((TextView) holder.itemView).setTextSize(18f * this.font.getFontScale());
        }
        // The app's icon from the icon registry, by package name or an alias of it.
        Integer icon = (Integer) AppIconRegistry.packageIcons.get(record.packageName);
        if (icon == null) {
            icon = (Integer) AppIconRegistry.aliasPackageIcons.get(record.packageName);
        }
        ((TextView) holder.itemView).setCompoundDrawablesRelativeWithIntrinsicBounds(icon != null ? icon : 0, 0, 0, 0);
        if (this.icons != null) {
            this.icons.load((TextView) holder.itemView, record);
        }
        holder.itemView.setOnClickListener(v -> this.tap(v, record));
        holder.itemView.setOnLongClickListener(v -> ItemOptionsFragment.Companion.show((AppContextProvider) v.getContext(), record) != null);
    }

    @Override
    public final int getItemCount() {
        return this.records.size();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key != null && key.contains("FONT")) {
            this.typeface = this.font.getTypeface(this.provider.context);
        }
        if (key != null && (key.contains("FONT") || key.contains("ICON_SIZE") || key.contains("FAVORITES_LABELS"))) {
            this.notifyDataSetChanged();
        }
        if (key != null && key.contains("HIDE_ALPHABET")) {
            this.alphabet.setVisibility(preferences.getBoolean(key, false) ? View.GONE : View.VISIBLE);
        }
    }

    /** An app with notifications opens their popup at the row; any other app starts. */
    public final void tap(View row, AppRecord record) {
        UserHandle user = this.provider.userManager.getUserForSerialNumber(record.serial);
        PackageUserKey key = new PackageUserKey(record.packageName, user != null ? user : android.os.Process.myUserHandle());
        if (row.getContext() instanceof HomeActivity
                && NotificationPopupModel.open((HomeActivity) row.getContext(), key, new Point(row.getLeft(), row.getBottom())) != null) {
            return;
        }
        this.open(record);
    }

    /** Starts the app's main activity in its profile; in this profile through the item handler. */
    public final void open(AppRecord record) {
        ComponentName component = new ComponentName(record.packageName, record.className);
        UserHandle user = this.provider.userManager.getUserForSerialNumber(record.serial);
        if (user == null || user.equals(android.os.Process.myUserHandle())) {
            PrivateSpaceActionHandler.get((Activity) this.provider.context).onItemOpened(new LaunchInfo(Intent.makeMainActivity(component), "app_list"), () -> "app_list", null);
        } else {
            this.provider.launcherApps.startMainActivity(component, user, null, null);
        }
    }
}
