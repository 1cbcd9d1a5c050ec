/*
 * Hosts the launcher's settings list. onCreate builds three screens against one SettingsHost and
 * turns each into a preference group. Without EXTRA_SCREEN it lists the top-level groups, each of
 * which opens its own screen. With EXTRA_SCREEN it lists the children of the matching screen. Rows
 * from SettingsSheets follow, and at the top level an account row comes last. addEntry is a static
 * helper that puts the entry button on the home screen. The host's coroutine scope runs the
 * credits coin animation and is cancelled in onDestroy, after every screen is disposed.
 */
package dralalio.launcher.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.AccountDialogs;
import app.core.AdvancedSettingsScreen;
import app.core.AnalyticsSettings;
import app.core.AppContextProvider;
import app.core.AppState;
import app.core.ClickEvent;
import app.core.CoinFlipAnimator;
import app.core.CoinMetrics;
import app.core.CommunitySettingsScreen;
import app.core.EventLog;
import app.core.InviteSettings;
import app.core.LegalDocuments;
import app.core.LinkStore;
import app.core.PolicySource;
import app.core.Preference;
import app.core.PreferenceGroupBuilder;
import app.core.SessionStore;
import app.core.SettingsHost;
import app.core.SettingsScreen;
import app.core.SettingsSheets;
import app.core.TextFormatter;
import app.core.ThemeStore;
import app.core.ThemesScreen;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The settings: without an extra it lists the visible screens and the themes screen; with
 * EXTRA_SCREEN it shows the rows of the screen stored under that key.
 */
public class SettingsActivity extends AppContextProvider {
    public static final String EXTRA_SCREEN = "dralalio.launcher.extra.SETTINGS_SCREEN";
    public SettingsHost host;
    /**
     * The order of adding in onCreate sets the order of the rows.
     */
    public final List<SettingsScreen> screens = new ArrayList<>();
    /**
     * Rows in display order, filled once in onCreate.
     */
    public final List<Preference> shown = new ArrayList<>();
    /**
     * The running coin animation, null until the first tap on the credits icon.
     */
    public Job coinFlip;

    public static Intent intent(Context context, String screenKey) {
        // The Themes screen is its own activity (ThemesActivity), which offers a theme's missing icon pack.
        Intent intent = new Intent(context, "screen_themes".equals(screenKey) ? dralalio.launcher.themes.ThemesActivity.class : SettingsActivity.class);
        // A null key adds no extra, so the new activity shows the top-level list.
        if (screenKey != null) {
            intent.putExtra(EXTRA_SCREEN, screenKey);
        }
        return intent;
    }

    /** Puts the settings button in the top end corner of the home screen. */
    public static void addEntry(Context context, ViewGroup home) {
        ImageButton button = new ImageButton(context);
        button.setTag("open_settings");
        // With "Use the launcher icon" on (FAB_ICON_TYPE 2) and pro, the button shows the launcher's icon; the button keeps the listener.
        SharedPreferences preferences = context.getSharedPreferences("launcher", Context.MODE_PRIVATE);
        // Reacts to a change of any key in the "launcher" file and rereads the icon type each
        // time. A missing value counts as 1, which gives the dots icon.
        SharedPreferences.OnSharedPreferenceChangeListener icon = (prefs, key) -> button.setImageResource(prefs.getInt("dralalio.launcher.key.FAB_ICON_TYPE", 1) == 2
                && app.core.PurchaseServices.get(context).proStatus.isPro() ? R.drawable.ic_ip_app_dralalio_launcher : R.drawable.ic_ip_act_dots_three);
        // Called once by hand with a null key so the icon is set before any preference changes.
        icon.onSharedPreferenceChanged(preferences, null);
        preferences.registerOnSharedPreferenceChangeListener(icon);
        button.setTag(R.id.fab_icon_type, icon);
        button.setContentDescription(context.getText(R.string.settings_title));
        button.setOnClickListener(view -> context.startActivity(intent(context, null)));
        // The long press is consumed only when show returns a non-null result, that is, when an
        // options view was opened.
        button.setOnLongClickListener(view -> app.core.ItemOptionsFragment.Companion.show((AppContextProvider) context, app.core.FabItem.of(context)) != null);
        home.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.settings_activity);
        this.setTitle(R.string.settings_title);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The shared EventLog settings are set before any screen is built.
        EventLog.Companion.settings = new AnalyticsSettings(prefs);
        this.host = new SettingsHost(this);
        LegalDocuments documents = new LegalDocuments(this.getString(R.string.privacy_policy_link), this.getString(R.string.terms_of_service_link));
        this.screens.add(new AdvancedSettingsScreen(this.host, null, null, new SessionStore(), new AppState(this.getText(R.string.changelog_release_notes)), new PolicySource(documents), new AnalyticsSettings(prefs), null));
        this.screens.add(new CommunitySettingsScreen(this.host, new LinkStore(), null, null, new InviteSettings(this, new HashMap<>()), new TextFormatter()));
        this.screens.add(new ThemesScreen(this.host, new ThemeStore(), null));
        PreferenceGroupBuilder root = new PreferenceGroupBuilder(this, "settings");
        // Null at the top level. Otherwise it is the key of the screen to show, as set by
        // intent().
        String key = this.getIntent().getStringExtra(EXTRA_SCREEN);
        for (SettingsScreen screen : this.screens) {
            Preference group = screen.buildScreen(this, root);
            // At the top level a group is listed when it is visible, except the themes group,
            // which is always listed. With a key, only the matching screen contributes its title
            // and children. An unknown key leaves only the SettingsSheets rows.
            if (key == null && (group.visible || screen instanceof ThemesScreen)) {
                this.shown.add(group);
            } else if (screen.key.equals(key)) {
                this.setTitle(group.title);
                this.shown.addAll(group.children);
            }
        }
        // Appended in both modes, after the screen rows, with the same key so the sheets can pick
        // rows for that screen.
        this.shown.addAll(SettingsSheets.rows(this, key));
        ViewGroup list = this.findViewById(R.id.settings_list);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (Preference preference : this.shown) {
            // Only top-level rows without their own click action open a screen. Any row with a
            // click action runs that action instead.
            list.addView(this.row(inflater, list, preference, key == null && preference.clickAction == null));
        }
        // The account row exists only on the top-level list and is always the last row.
        if (key == null) {
            View account = inflater.inflate(R.layout.settings_item, list, false);
            account.setTag("account");
            ((TextView) account.findViewById(R.id.settings_item_title)).setText(R.string.pref_account);
            account.findViewById(R.id.settings_item_summary).setVisibility(View.GONE);
            account.setOnClickListener(view -> AccountDialogs.showMenu(this));
            list.addView(account);
        }
    }

    private View row(LayoutInflater inflater, ViewGroup list, Preference preference, boolean opensScreen) {
        View row = inflater.inflate(R.layout.settings_item, list, false);
        row.setTag(preference.key);
        ((TextView) row.findViewById(R.id.settings_item_title)).setText(preference.title);
        TextView summary = row.findViewById(R.id.settings_item_summary);
        summary.setText(preference.summary);
        // A row with no summary hides the summary view, so the title is not followed by a blank
        // line.
        summary.setVisibility(preference.summary == null ? View.GONE : View.VISIBLE);
        ((ImageView) row.findViewById(R.id.settings_item_icon)).setImageDrawable(preference.icon);
        if ("credits".equals(preference.key)) {
            // The coin icon is tinted with the title's current text color, so it matches the row's
            // theme.
            this.coin(row.findViewById(R.id.settings_item_icon), ((TextView) row.findViewById(R.id.settings_item_title)).getCurrentTextColor());
        }
        row.setOnClickListener(view -> {
            // Opening a screen takes precedence. Otherwise the row's action runs with the tapped
            // view. A row with neither does nothing.
            if (opensScreen) {
                this.startActivity(intent(this, preference.key));
            } else if (preference.clickAction != null) {
                preference.clickAction.handleClick(preference.item, new ClickEvent(view));
            }
        });
        return row;
    }

    /** The credits row's icon is a coin: a tap spins it (CoinFlipAnimator), the next tap stops it. */
    private void coin(ImageView icon, int tint) {
        icon.setOnClickListener(view -> {
            // Acts as a toggle: a tap while the job is active cancels it and starts nothing. Once
            // the job has ended, the next tap starts a new one.
            if (this.coinFlip != null && this.coinFlip.isActive()) {
                this.coinFlip.cancel(null);
                return;
            }
            // The metrics are built from the icon's width at tap time, after layout, so the size
            // is not zero.
            CoinFlipAnimator animator = new CoinFlipAnimator(PreferenceManager.getDefaultSharedPreferences(this), tint, new CoinMetrics(icon.getWidth()), icon);
            // Launched in the host's scope, so the scope cancel in onDestroy also stops a running
            // flip.
            this.coinFlip = BuildersKt.launch(this.host.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> animator.run(scope, cont));
        });
    }

    @Override
    protected void onDestroy() {
        // Screens are disposed before their host's scope is cancelled and before the superclass
        // tears down the activity.
        for (SettingsScreen screen : this.screens) {
            screen.dispose();
        }
        CoroutineScopeKt.cancel(this.host.scope, null);
        super.onDestroy();
    }
}
