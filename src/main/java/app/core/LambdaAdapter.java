/*
 * Dispatches a one-argument callback to one of many behaviours, chosen by an integer case number
 * fixed at construction. Each branch casts both the stored object and the call argument to the
 * types that branch expects. Most branches fill a dialog or bottom-sheet builder with titles,
 * options and buttons taken from string and drawable resources. Others write a new value into a
 * theme's state, gather watched objects into a subscription snapshot, record a cache entry under a
 * lock, or bring stored shortcuts in line with the shortcuts currently reported for a set of
 * packages. Side-effect branches return the unit singleton, predicate and click branches return a
 * Boolean, and two branches return a newly built object.
 */
package app.core;

import android.content.Context;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.RestartAction;
import dralalio.launcher.backup.widgets.WidgetRestoreException;
import dralalio.launcher.savesystem.Database;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

// Runs one of several callbacks, chosen by caseId, against the captured object.
public final class LambdaAdapter implements Action {
    /**
     * Picks the branch inside invoke. Values 0 to 27 have their own branches, and every other
     * value falls through to the weak-reference comparison in the default branch.
     */
    public final int caseId;
    /**
     * Object read by the chosen branch. Its required type depends on caseId: for example, a
     * ThemeColor for case 0 and a LockedCache for case 4.
     */
    public final Object captured;

    /**
     * Stores both values without checking them. A caseId paired with a captured object of the
     * wrong type fails only when invoke runs, with a ClassCastException at that branch's first
     * cast.
     */
    public LambdaAdapter(int caseId, Object captured) {
        this.caseId = caseId;
        this.captured = captured;
    }

    /**
     * The argument means something different in each branch: a theme holder, a dialog or sheet
     * builder, a task registry, a package listener registry, a string, or a weak reference. The
     * return type also varies by branch.
     */
    @Override
    public final Object invoke(Object o) {
        // Holds the result only for the suggestion predicate in case 23.
        boolean z;
        switch (this.caseId) {
            case 0:
                ThemeColor themeColor = (ThemeColor) this.captured;
                ThemeHolder themeHolder = (ThemeHolder) o;
                AppLogger.logger.info("Applying new theme color to theme " + themeHolder.title + ": " + themeColor);
                // Reads the current ThemeState, builds a copy through copy$default with the new
                // color as the fourth argument, and passes the copy to update. Read and write
                // happen in one expression, so the new state is based on whatever getValue returns
                // at that moment.
                themeHolder.stateLiveData.update(null, ThemeState.copy$default((ThemeState) themeHolder.stateLiveData.getValue(), null, null, null, themeColor, null, null, 0.0f, 119));
                return UnitValue.INSTANCE;
            case 1:
                AtAGlanceConfig atAGlanceConfig = (AtAGlanceConfig) this.captured;
                ThemeHolder themeHolder2 = (ThemeHolder) o;
                AppLogger.logger.info("Applying new AtAGlanceConfiguration to theme " + themeHolder2.title + ": " + atAGlanceConfig);
                // Same pattern as case 0. Here the captured AtAGlanceConfig goes in as the sixth
                // argument of copy$default.
                themeHolder2.stateLiveData.update(null, ThemeState.copy$default((ThemeState) themeHolder2.stateLiveData.getValue(), null, null, null, null, null, atAGlanceConfig, 0.0f, 95));
                return UnitValue.INSTANCE;
            case 2:
                CharSequence charSequence = (CharSequence) this.captured;
                DialogBuilder dialogBuilder = (DialogBuilder) o;
                // Tags the dialog "shortcut_disabled". It shows a generic unknown-error title and
                // uses the captured text as its message.
                DialogBuilder.setPresenterTag(dialogBuilder, "shortcut_disabled");
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.error_unknown));
                DialogBuilder.setMessage(dialogBuilder, charSequence, 6);
                // Sets only a positive "okay" button. Its action argument is null, so no callback
                // is attached here.
                DialogBuilder.setPositive(dialogBuilder, context.getText(R.string.button_okay), null, false, false, null, null, 126);
                return UnitValue.INSTANCE;
            case 3:
                SubscriptionSnapshot subscriptionSnapshot = (SubscriptionSnapshot) this.captured;
                // The snapshot must manage a single subscription. Check.fail is called when
                // subscription and activeSubscription differ.
                if (!subscriptionSnapshot.subscription.equals(subscriptionSnapshot.activeSubscription)) {
                    Check.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                WatchSet watchSet = subscriptionSnapshot.workingSet;
                Object obj = subscriptionSnapshot.workingSoleWatchedObject;
                // Watched objects are stored in two stages. The first one sits alone in
                // workingSoleWatchedObject. The second creates a WatchSet holding both and clears
                // the sole slot. Later ones go straight into the set. Example: watching A, then B,
                // then C leaves the sole slot null and the set holding A, B and C.
                if (watchSet == null) {
                    if (obj == null) {
                        subscriptionSnapshot.workingSoleWatchedObject = o;
                    } else {
                        int capacity = SetDefaults.capacity;
                        WatchSet watchSet2 = new WatchSet();
                        watchSet2.add(obj);
                        watchSet2.add(o);
                        subscriptionSnapshot.workingSet = watchSet2;
                        // Clearing the sole slot keeps the rule, checked in the else branch below,
                        // that only one of the two storage forms is in use at a time.
                        subscriptionSnapshot.workingSoleWatchedObject = null;
                    }
                } else {
                    if (obj != null) {
                        Check.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    watchSet.add(o);
                }
                return UnitValue.INSTANCE;
            case 4:
                LockedCache lockedCache = (LockedCache) this.captured;
                // Every read and write of the entry state happens under lockedCache.lock. This
                // makes the lazy table creation and the record call one step for any other code
                // that takes the same lock.
                synchronized (lockedCache.lock) {
                    CacheEntryState cacheEntryState = lockedCache.state;
                    Object obj2 = cacheEntryState.value;
                    int i = cacheEntryState.id;
                    CacheTable cacheTable = cacheEntryState.table;
                    // The table is created on first use and registered in map under the current
                    // value. Later records reach the same table through state.table instead of
                    // creating another.
                    if (cacheTable == null) {
                        cacheTable = new CacheTable();
                        cacheEntryState.table = cacheTable;
                        cacheEntryState.map.put(obj2, cacheTable);
                    }
                    // Passes record the argument, plus the id, value and table read from the entry
                    // state while the lock is held.
                    cacheEntryState.record(o, i, obj2, cacheTable);
                }
                return UnitValue.INSTANCE;
            case 5:
                LabelHolder labelHolder = (LabelHolder) this.captured;
                RangeSpec spanSet = ThemeSpanUtils.primaryRange;
                ThemeValuePair valuePair = (ThemeValuePair) o;
                // Sets the label from the pair's live value and from the pair's plain value
                // formatted by the primary range's formatter.
                labelHolder.setText(valuePair.liveValue.getValue(), spanSet.formatter.format(valuePair.value));
                return UnitValue.INSTANCE;
            case 6:
                TermsOptInState termsOptInState = (TermsOptInState) this.captured;
                SheetBuilder sheetBuilder = (SheetBuilder) o;
                Context context2 = sheetBuilder.context;
                sheetBuilder.setTitle(context2.getText(R.string.accept_new_terms_analytics_opt_in_title), null);
                // Marks the opt-in sheet as not cancelable before its option and buttons are
                // added. Case 13 does the same for its sheet.
                sheetBuilder.cancelable = false;
                // The single option shows the description text, an empty text row and an icon, and
                // carries an OptInAction bound to the captured state. A fresh Object serves as its
                // identifier, so it cannot match any other option's identifier.
                SheetBuilder.addOption(sheetBuilder, new Object(), context2.getText(R.string.accept_new_terms_analytics_opt_in_description_v2), SheetBuilder.textRow(sheetBuilder, "", null, 2), SheetBuilder.icon(R.drawable.ic_ip_act_clean_up), new OptInAction(23, termsOptInState), false, 976);
                // Adds two buttons, "help improve" and "skip". Neither gets an action object in
                // these calls.
                SheetBuilder.addButton(sheetBuilder, context2.getText(R.string.button_help_improve), null, null, null, 14);
                SheetBuilder.addButton(sheetBuilder, context2.getText(R.string.button_skip), null, 6);
                return UnitValue.INSTANCE;
            case 7:
                TermsDismissAction dismissAction = (TermsDismissAction) this.captured;
                OptionInfo optionInfo = (OptionInfo) o;
                TermsDialogHolder termsDialogHolder = dismissAction.dialogHolder;
                DismissListener dismissListener = dismissAction.dismissListener;
                TermsOptInState termsOptInState2 = termsDialogHolder.termsState;
                if (termsOptInState2 == null) {
                    termsOptInState2 = null;
                }
                termsDialogHolder.setTermsState(termsOptInState2);
                DismissHandler dismissHandler = (DismissHandler) dismissListener;
                // Marks completion only when the source dialog, reached through a weak reference,
                // is not visible and shouldAccept also returns true. After that it logs an
                // analytics event and returns TRUE.
                dismissHandler.setCompleted(!DialogFactory.isVisible(dismissHandler.source.get()) && dismissHandler.shouldAccept());
                Analytics.log("terms_migration_accepted_via_dismiss");
                return Boolean.TRUE;
            case 8:
                ResultHolder resultHolder = (ResultHolder) this.captured;
                Outcome outcome = (Outcome) o;
                Entry entry = (Entry) outcome.value;
                // Fills in unresolved references. A NamedRef or OtherNamedRef whose resolved field
                // is null is rebuilt with the same name and scope and with the captured
                // ResultHolder as the middle argument, then wrapped through copyWith$default. Any
                // other entry, or one already resolved, returns the same outcome object unchanged.
                if ((entry instanceof NamedRef) && ((NamedRef) entry).resolved == null) {
                    NamedRef namedRef = (NamedRef) entry;
                    return Outcome.copyWith$default(outcome, new NamedRef(namedRef.name, resultHolder, namedRef.scope), 0, 14);
                }
                if (!(entry instanceof OtherNamedRef) || ((OtherNamedRef) entry).resolved != null) {
                    return outcome;
                }
                OtherNamedRef otherNamedRef = (OtherNamedRef) entry;
                return Outcome.copyWith$default(outcome, new OtherNamedRef(otherNamedRef.name, resultHolder, otherNamedRef.scope), 0, 14);
            case 9:
                WallpaperDialogAction wallpaperDialogAction = (WallpaperDialogAction) this.captured;
                SheetBuilder sheetBuilder2 = (SheetBuilder) o;
                // Tags this sheet "wallpaper_cant_save".
                SheetBuilder.setTag(6, sheetBuilder2, "wallpaper_cant_save");
                Context context3 = sheetBuilder2.context;
                // The title and the first option both format a resource string with the
                // user-themes preference title as their single argument.
                sheetBuilder2.setTitle(StringFormatter.format(context3, R.string.wallpaper_cant_be_saved_dialog_title, new FormatArg[]{new FormatArg(context3.getText(R.string.pref_user_themes_title), ArgKind.DEFAULT)}), null);
                SheetBuilder.addOption(sheetBuilder2, new Object(), StringFormatter.format(context3, R.string.wallpaper_unavailable_dialog_not_saved_title, new FormatArg[]{new FormatArg(context3.getText(R.string.pref_user_themes_title), ArgKind.DEFAULT)}), null, SheetBuilder.icon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                // The "how_to_fix" option pairs the fix text row with a SimpleCallback. Case 10
                // builds the same option with a different callback number.
                SheetBuilder.addOption(sheetBuilder2, "how_to_fix", context3.getText(R.string.theme_share_error_how_to_fix), SheetBuilder.textRow(sheetBuilder2, context3.getText(R.string.theme_share_error_external_wallpaper_fix), null, 6), SheetBuilder.icon(R.drawable.ic_ip_act_search), new SimpleCallback(20), false, 976);
                // The apply-without-saving button runs a ConfirmAction bound to the captured
                // action. The go-back button below gets no action.
                SheetBuilder.addButton(sheetBuilder2, context3.getText(R.string.wallpaper_cant_be_saved_dialog_apply_without_saving), null, null, new ConfirmAction(wallpaperDialogAction, null, 13), 6);
                SheetBuilder.addButton(sheetBuilder2, context3.getText(R.string.button_go_back), null, 6);
                return UnitValue.INSTANCE;
            case 10:
                WallpaperUnavailableAction wallpaperUnavailableAction = (WallpaperUnavailableAction) this.captured;
                SheetBuilder sheetBuilder3 = (SheetBuilder) o;
                // Uses the same layout as case 9, with an extra first option explaining the
                // wallpaper limitation. The primary button leads to choosing a new wallpaper, and
                // the close button gets no action.
                SheetBuilder.setTag(6, sheetBuilder3, "wallpaper_unavailable");
                Context context4 = sheetBuilder3.context;
                sheetBuilder3.setTitle(context4.getText(R.string.wallpaper_unavailable_dialog_title), null);
                SheetBuilder.addOption(sheetBuilder3, new Object(), context4.getText(R.string.wallpaper_unavailable_dialog_wallpaper_limitation_title), null, SheetBuilder.icon(R.drawable.ic_ip_act_eye_crossed), null, false, 884);
                SheetBuilder.addOption(sheetBuilder3, new Object(), StringFormatter.format(context4, R.string.wallpaper_unavailable_dialog_not_saved_title, new FormatArg[]{new FormatArg(context4.getText(R.string.pref_user_themes_title), ArgKind.DEFAULT)}), null, SheetBuilder.icon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                SheetBuilder.addOption(sheetBuilder3, "how_to_fix", context4.getText(R.string.theme_share_error_how_to_fix), SheetBuilder.textRow(sheetBuilder3, context4.getText(R.string.theme_share_error_external_wallpaper_fix), null, 6), SheetBuilder.icon(R.drawable.ic_ip_act_search), new SimpleCallback(21), false, 976);
                SheetBuilder.addButton(sheetBuilder3, context4.getText(R.string.wallpaper_unavailable_dialog_select_new_wallpaper), null, null, new ConfirmAction(wallpaperUnavailableAction, null, 14), 6);
                SheetBuilder.addButton(sheetBuilder3, context4.getText(R.string.button_close), null, 6);
                return UnitValue.INSTANCE;
            case 11:
                CoroutineOwner coroutineOwner = (CoroutineOwner) this.captured;
                DialogBuilder dialogBuilder2 = (DialogBuilder) o;
                DialogBuilder.setPresenterTag(dialogBuilder2, "theme_import_failed_newer_app_version");
                Context context5 = dialogBuilder2.context;
                // The message comes from DialogFactory.getMessage, combining the title and cause
                // resources. This dialog makes no separate setTitle call.
                DialogBuilder.setMessage(dialogBuilder2, DialogFactory.getMessage(context5, R.string.theme_import_failed_title, dialogBuilder2, R.string.theme_import_failed_cause_newer_app_version), 6);
                // The positive button runs a ButtonAction bound to the captured coroutine owner.
                // setDefaultCancelAction then supplies the cancel side.
                DialogBuilder.setPositive(dialogBuilder2, context5.getText(R.string.update_prompt_positive), null, false, false, null, new ButtonAction(coroutineOwner, null, 22), 62);
                DialogBuilder.setDefaultCancelAction(dialogBuilder2);
                return UnitValue.INSTANCE;
            case 12:
                ShareErrorState shareErrorState = (ShareErrorState) this.captured;
                SheetBuilder sheetBuilder4 = (SheetBuilder) o;
                SheetBuilder.setTag(6, sheetBuilder4, "theme_share_error");
                Context context6 = sheetBuilder4.context;
                sheetBuilder4.setTitle(context6.getText(R.string.theme_share_error_dialog_title), null);
                // The first option shows the error message and detail from the captured state.
                SheetBuilder.addOption(sheetBuilder4, new Object(), shareErrorState.message, shareErrorState.detail, SheetBuilder.icon(R.drawable.ic_ip_act_alert), null, false, 880);
                String str = shareErrorState.fixUrl;
                // With a fixUrl, the help option gets the identifier "how_to_fix", a text row and
                // an OpenUrlAction for that URL. Without one, a plain option with the fix text and
                // no action is added instead.
                if (str != null) {
                    SheetBuilder.addOption(sheetBuilder4, "how_to_fix", context6.getText(R.string.theme_share_error_how_to_fix), SheetBuilder.textRow(sheetBuilder4, shareErrorState.fixText, null, 6), SheetBuilder.icon(shareErrorState.iconRes), new OpenUrlAction(str, 4), false, 976);
                } else {
                    SheetBuilder.addOption(sheetBuilder4, new Object(), context6.getText(R.string.theme_share_error_how_to_fix), shareErrorState.fixText, SheetBuilder.icon(shareErrorState.iconRes), null, false, 880);
                }
                SheetBuilder.addButton(sheetBuilder4, context6.getText(R.string.button_close), null, null, null, 14);
                return UnitValue.INSTANCE;
            case 13:
                CommunityThemesDialogAction communityThemesDialogAction = (CommunityThemesDialogAction) this.captured;
                SheetBuilder sheetBuilder5 = (SheetBuilder) o;
                Context context7 = sheetBuilder5.context;
                sheetBuilder5.setTitle(context7.getText(R.string.pref_community_themes_title), null);
                SheetBuilder.addText(sheetBuilder5, context7.getText(R.string.community_themes_dialog_message), false, 14);
                sheetBuilder5.cancelable = false;
                // Adds four items: browse, share, import and help. Share and import both use a
                // ChoiceAction on the captured action, told apart by 0 and 1. Browse and help use
                // SimpleCallbacks.
                SheetBuilder.addItem(sheetBuilder5, new Object(), context7.getText(R.string.community_themes_dialog_browse_community_title), context7.getText(R.string.community_themes_dialog_browse_community_description), SheetBuilder.icon(R.drawable.ic_ip_cat_social_media), new SimpleCallback(22), 464);
                SheetBuilder.addItem(sheetBuilder5, new Object(), context7.getText(R.string.community_themes_dialog_share_title), context7.getText(R.string.community_themes_dialog_share_description), SheetBuilder.icon(R.drawable.ic_ip_act_share), new ChoiceAction(communityThemesDialogAction, 0), 464);
                CharSequence text = context7.getText(R.string.community_themes_dialog_import_title);
                String string = context7.getString(R.string.pref_user_themes_title);
                ArgKind argKind = ArgKind.DEFAULT;
                // The import description is formatted with the user-themes preference title as its
                // single argument.
                SheetBuilder.addItem(sheetBuilder5, new Object(), text, StringFormatter.format(context7, R.string.community_themes_dialog_import_description, new FormatArg[]{new FormatArg(string, argKind)}), SheetBuilder.icon(R.drawable.ic_ip_act_download), new ChoiceAction(communityThemesDialogAction, 1), 448);
                SheetBuilder.addItem(sheetBuilder5, new Object(), context7.getText(R.string.header_need_help), context7.getText(R.string.community_themes_dialog_help_description), SheetBuilder.icon(R.drawable.ic_ip_act_help), new SimpleCallback(23), 464);
                return UnitValue.INSTANCE;
            case 14:
                // Matches each package's stored shortcuts against the shortcuts currently reported
                // for it. Changed entries are rewritten, stored entries with no current match are
                // queued for removal, and current entries with no stored match are added. All
                // changes go to the TaskRegistry argument.
                ShortcutSyncTask shortcutSyncTask = (ShortcutSyncTask) this.captured;
                ShortcutEntryFactory shortcutEntryFactory = (ShortcutEntryFactory) shortcutSyncTask.factory;
                TaskRegistry taskRegistry = (TaskRegistry) o;
                AppLogger logWriter = AppLogger.logger;
                Set packages = (Set) shortcutSyncTask.packages;
                ShortcutProvider shortcutProvider = (ShortcutProvider) shortcutSyncTask.filterBase;
                TrackingSQLite trackingSQLite = (TrackingSQLite) shortcutSyncTask.db;
                logWriter.info("updatingShortcuts of packages: " + packages);
                UserManagerWrapper userManagerWrapper = (UserManagerWrapper) (TextResolver) shortcutSyncTask.userManager;
                // Reads the user lock state once before the loop and reuses it for every package.
                UserLockState state = userManagerWrapper.getState();
                for (PackageKey packageEntry : (Set<PackageKey>) packages) {
                    long userId = packageEntry.userSerial;
                    String packageName = packageEntry.packageName;
                    // May be null when the serial maps to no user. In that case the current
                    // shortcuts are treated as empty.
                    UserHandle handleFor = userManagerWrapper.handleFor(userId);
                    Collection run;
                    try {
                        // Loads the stored shortcuts in a database transaction. An SQLException is
                        // recorded and the whole package is skipped, rather than treated as having
                        // nothing stored.
                        run = (List) Transactions.run(trackingSQLite.database, true, false, new QueryAction(packageName, userId, 4));
                    } catch (SQLException e) {
                        ActivityAndErrorUtils.recordException(e);
                        run = null;
                    }
                    if (run == null) {
                        continue;
                    }
                    Collection current;
                    if (handleFor != null) {
                        ShortcutFilter shortcutFilter = (ShortcutFilter) shortcutProvider;
                        current = ShortcutFilter.filter$default(shortcutFilter, shortcutFilter.entries, packageName, handleFor, null, 24);
                    } else {
                        current = EmptyList.INSTANCE;
                    }
                    // An empty current list leaves the package untouched unless the provider is
                    // restricted and the user's state is not cached. Example: unrestricted
                    // provider with no current shortcuts means skip. Restricted and not cached
                    // means every stored entry finds no match and is queued for removal.
                    if (current.isEmpty() && (!((ShortcutFilter) shortcutProvider).isRestricted() || state.isCached(handleFor))) {
                        continue;
                    }
                    // Works on a copy so matched entries can be removed. Whatever remains at the
                    // end becomes the list of additions.
                    ArrayList mutableList = new ArrayList<>(current);
                    for (ShortcutSpec shortcutSpec : (Collection<ShortcutSpec>) run) {
                        // Index of the last matching shortcut already known, or -1 if none matches.
                        int size = mutableList.size();
                        int matchIndex = -1;
                        int position = 0;
                        int index = 0;
                        // Scans the whole list even after a match. With duplicate labels, each
                        // match whose flags or rank differ triggers its own update, and matchIndex
                        // ends at the last match.
                        while (position < size) {
                            Object item = mutableList.get(position);
                            position++;
                            int nextIndex = index + 1;
                            // Guards the running index against int overflow, the way Kotlin's
                            // indexed iteration does.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ShortcutSpec existing = (ShortcutSpec) item;
                            if (ObjectsUtil.isEqual(shortcutSpec.getLabel(), existing.getLabel())) {
                                // Rewrites only when flags or rank differ, or when forceUpdate is
                                // set. A label match with the same flags and rank leaves the
                                // stored entity alone.
                                if (shortcutSpec.getFlags() != existing.getFlags() || shortcutSpec.getRank() != existing.getRank() || shortcutSyncTask.forceUpdate) {
                                    try {
                                        String label = shortcutSpec.getLabel();
                                        String packageName2 = shortcutSpec.getPackageName();
                                        long userId2 = shortcutSpec.getUserId();
                                        Database database = trackingSQLite.database;
                                        ShortcutQuery shortcutQuery = new ShortcutQuery(label, packageName2, userId2, trackingSQLite, 6);
                                        // Looks up the stored entity by label, package and user.
                                        // If found, it is updated from a new entity built from the
                                        // current spec, and that new entity is added to the
                                        // registry. A missing entity is recorded as an
                                        // IllegalStateException and the sync continues.
                                        ActionDispatcherNode shortcutEntity = (ActionDispatcherNode) Transactions.run(database, true, false, shortcutQuery);
                                        if (shortcutEntity != null) {
                                            ActionDispatcherNode updatedEntity = ShortcutEntryFactory.create$default(shortcutEntryFactory, existing, 8);
                                            shortcutEntryFactory.update(shortcutEntity, updatedEntity);
                                            taskRegistry.addEntry(updatedEntity);
                                        } else {
                                            ActivityAndErrorUtils.recordException(new IllegalStateException("oldShortcutEntity is null"));
                                        }
                                    } catch (SQLException e) {
                                        ActivityAndErrorUtils.recordException(e);
                                    }
                                }
                                matchIndex = index;
                            }
                            index = nextIndex;
                        }
                        // Removing the matched entry uses up that current shortcut so it is not
                        // added again. Only one entry is removed per stored spec, even when
                        // several labels match.
                        if (matchIndex >= 0) {
                            mutableList.remove(matchIndex);
                        } else {
                            // A stored spec with no current counterpart has its row id looked up,
                            // and a Removal is queued for that id. A null id queues nothing.
                            try {
                                String label2 = shortcutSpec.getLabel();
                                String packageName3 = shortcutSpec.getPackageName();
                                long userId3 = shortcutSpec.getUserId();
                                Integer num = (Integer) Transactions.run(trackingSQLite.database, true, false, new ShortcutQuery(5, userId3, label2, packageName3));
                                if (num != null) {
                                    taskRegistry.removeEntry(new Removal(2, num.intValue()));
                                }
                            } catch (SQLException e2) {
                                ActivityAndErrorUtils.recordException(e2);
                            }
                        }
                    }
                    // Entries still in the list had no stored counterpart and are added as new
                    // entries. A failure on one entry is recorded and the rest are still added.
                    if (!mutableList.isEmpty()) {
                        AppLogger.logger.info("added: %s", mutableList);
                        int addedCount = mutableList.size();
                        int addedPosition = 0;
                        while (addedPosition < addedCount) {
                            Object added = mutableList.get(addedPosition);
                            addedPosition++;
                            ShortcutSpec shortcutSpec2 = (ShortcutSpec) added;
                            try {
                                taskRegistry.addEntry(ShortcutEntryFactory.create$default(shortcutEntryFactory, shortcutSpec2, 12));
                            } catch (Exception e3) {
                                ActivityAndErrorUtils.recordException(e3);
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 15:
                OptionalUpdateTip optionalUpdateTip = (OptionalUpdateTip) this.captured;
                OptionInfo optionInfo2 = (OptionInfo) o;
                TipCompanion tipCompanion = OptionalUpdateTip.Companion;
                PreferenceValue preferenceValue = optionalUpdateTip.preference;
                PropertyRef propertyRef = OptionalUpdateTip.PROPERTIES[0];
                // Stores the constant 1641 in the tip's preference, logs the dismissal, and
                // returns TRUE.
                preferenceValue.setValue(1641);
                Analytics.log("clicked_optional_update_tip_dismissed");
                return Boolean.TRUE;
            case 16:
                BreakerSurveyHolder breakerSurveyHolder = (BreakerSurveyHolder) this.captured;
                OptionInfo optionInfo3 = (OptionInfo) o;
                PreferenceValue preferenceValue2 = breakerSurveyHolder.preference;
                PropertyRef propertyRef2 = BreakerSurveyHolder.PROPERTIES[0];
                // Stores true in the survey preference, disables the holder, then tracks the
                // survey event with the holder.
                preferenceValue2.setValue(Boolean.TRUE);
                breakerSurveyHolder.enabled = false;
                breakerSurveyHolder.analytics.track(SurveyEvent.USAGE_BREAKER_SURVEY, breakerSurveyHolder);
                return Boolean.TRUE;
            case 17:
                BreakerHolder breakerHolder = (BreakerHolder) this.captured;
                SheetBuilder sheetBuilder6 = (SheetBuilder) o;
                Context context8 = sheetBuilder6.context;
                SheetBuilder.setTag(6, sheetBuilder6, "usage_breaker");
                // When the state is not granted, the selected apps are treated as an empty
                // collection. The count is then zero and no names are joined.
                boolean appsEnabled = ((StateHolder) breakerHolder.stateHolder).getState().granted;
                Collection collection = appsEnabled ? breakerHolder.selectedApps : EmptyList.INSTANCE;
                int size = collection.size();
                // Builds a plural count string. When apps are present, their joined names are
                // added with a colon concatenation, and the result is joined to the description
                // with a middot. Example: two apps give the count text for 2, a colon, the two
                // names, a middot, then the description.
                String quantityString = context8.getResources().getQuantityString(R.plurals.select_apps, size, Integer.valueOf(size));
                if (!collection.isEmpty()) {
                    quantityString = ResourceStrings.getStringWithDefaults(context8, R.string.concatenation_colon, 0, 0, quantityString, ListJoiner.joinWithSeparator$default((Iterable) collection, 4, null, new ItemFormatter(4)), 6);
                }
                String format2 = ResourceStrings.getStringWithDefaults(context8, R.string.concatenation_middot, 0, 0, quantityString, context8.getText(R.string.select_leisure_apps_description), 6);
                sheetBuilder6.scrollable = true;
                sheetBuilder6.fullWidth = true;
                sheetBuilder6.setTitle(context8.getText(R.string.usage_breaker), null);
                SheetBuilder.setVideo(sheetBuilder6, VideoSource.of("https://videos.homescreen.example/usage_breaker_preview.mpd"), breakerHolder.previewUrl);
                sheetBuilder6.setDescription(context8.getText(R.string.usage_breaker_description), "https://help.homescreen.example/article/181-usage-breaker");
                // The leisure-apps item toggles through a ToggleAction that receives the granted
                // flag and the holder.
                SheetBuilder.addItem(sheetBuilder6, "leisure_apps", context8.getText(R.string.select_leisure_apps), format2, SheetBuilder.icon(R.drawable.ic_ip_act_check_circle), new ToggleAction(appsEnabled, breakerHolder, 1), 464);
                // Binds the sheet's toggle to the state holder and the enabled flag. The third
                // argument is true only when the holder has a callback.
                sheetBuilder6.setToggle(breakerHolder.stateHolder, breakerHolder.enabled, breakerHolder.callback != null, null, new ToggleChangeAction(breakerHolder, null, 1));
                return UnitValue.INSTANCE;
            case 18:
                DataRequestHolder dataRequestHolder = (DataRequestHolder) this.captured;
                DialogBuilder dialogBuilder3 = (DialogBuilder) o;
                DialogBuilder.setPresenterTag(dialogBuilder3, "data_request_loading");
                dialogBuilder3.setTitle(dialogBuilder3.context.getText(R.string.analytics_request_data));
                // Starts the loading dialog with a DataRequestAction bound to the captured holder,
                // then calls dismissProgress right after.
                dialogBuilder3.showLoadingLocation(new DataRequestAction(dataRequestHolder, null, 7));
                dialogBuilder3.dismissProgress();
                return UnitValue.INSTANCE;
            case 19:
                PackageRegistrationHolder packageRegistrationHolder = (PackageRegistrationHolder) this.captured;
                PackageListeners listenerRegistry = (PackageListeners) o;
                // Registers add and remove listeners bound to the captured holder. Case 20 does
                // the same for a PackageSyncState, with different action numbers.
                listenerRegistry.setOnAdded(new AddPackageAction(packageRegistrationHolder, null, 23));
                listenerRegistry.setOnRemoved(new RemovePackageAction(packageRegistrationHolder, null, 11));
                return UnitValue.INSTANCE;
            case 20:
                PackageSyncState packageSyncState = (PackageSyncState) this.captured;
                PackageListeners listenerRegistry2 = (PackageListeners) o;
                listenerRegistry2.setOnAdded(new AddPackageAction(packageSyncState, null, 24));
                listenerRegistry2.setOnRemoved(new RemovePackageAction(packageSyncState, null, 12));
                return UnitValue.INSTANCE;
            case 21:
                ImageTargetHolder imageTargetHolder = (ImageTargetHolder) this.captured;
                ImageLoadRequest imageRequest = (ImageLoadRequest) o;
                ImageView imageView = imageTargetHolder.imageView;
                ImageLoaderType imageLoaderType = ImageLoading.instance;
                // Sets the target before load is called. The ImageAction callback is assigned only
                // after load and track have run.
                imageRequest.target = new ImageViewSink(imageView);
                ImageLoading.load(imageRequest, false);
                ImageCache.track(imageRequest);
                imageRequest.callback = new ImageAction(27, imageTargetHolder);
                return UnitValue.INSTANCE;
            case 22:
                WallpaperLocationTracker wallpaperLocationTracker = (WallpaperLocationTracker) this.captured;
                // Reports the "wallpaperLocation" event with a single "location" attribute set to
                // the enum constant name of the ScreenTarget.
                WallpaperLocationTracker.apply(wallpaperLocationTracker, "wallpaperLocation", AttributeBuilder.build(new KeyedValue[]{new KeyedValue("location", ((ScreenTarget) o).name())}));
                return UnitValue.INSTANCE;
            case 23:
                SearchSuggestion searchSuggestion = (SearchSuggestion) this.captured;
                String str2 = (String) o;
                // Returns true when there is no suggestion, or when the string differs from its
                // query ignoring case. Locale.ROOT keeps the case mapping independent of the
                // device language. Example: "Cats" against the query "cats" gives false.
                if (searchSuggestion == null || !str2.toLowerCase(Locale.ROOT).equals(searchSuggestion.query.toLowerCase(Locale.ROOT))) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 24:
                SuggestionTemplate suggestionTemplate = (SuggestionTemplate) this.captured;
                String str3 = (String) o;
                // Builds a suggestion from the text and from the template's format filled with the
                // normalized, URL-encoded text. Example: if normalize leaves "a b" unchanged,
                // Uri.encode turns it into "a%20b" before substitution.
                return new SearchSuggestion(str3, String.format(suggestionTemplate.format, Arrays.copyOf(new Object[]{Uri.encode(StringUtils.normalize(str3).toString())}, 1)));
            case 25:
                WebSuggestionsAction webSuggestionsAction = (WebSuggestionsAction) this.captured;
                DialogBuilder dialogBuilder4 = (DialogBuilder) o;
                DialogBuilder.setPresenterTag(dialogBuilder4, "web_suggestions_privacy");
                // Shows a shield icon. The title formats the web-suggestions feature name into the
                // feature-and-privacy title.
                DialogBuilder.showWithResource(dialogBuilder4, R.drawable.ic_ip_act_shield, 6);
                Context context9 = dialogBuilder4.context;
                dialogBuilder4.setTitle(context9.getString(R.string.dialog_feature_and_privacy_title, context9.getString(R.string.web_search_suggestions)));
                DialogBuilder.setMessage(dialogBuilder4, context9.getText(R.string.web_suggestions_data_usage_disclaimer), 6);
                // OK confirms through a ConfirmAction bound to the captured action. Cancel is a
                // negative button with no action.
                DialogBuilder.setPositive(dialogBuilder4, context9.getText(R.string.button_okay), null, true, false, null, new ConfirmAction(webSuggestionsAction, null, 16), 58);
                DialogBuilder.setNegative(dialogBuilder4, context9.getText(R.string.button_cancel), false, null, 14);
                return UnitValue.INSTANCE;
            case 26:
                SuggestionToggleAction suggestionToggleAction = (SuggestionToggleAction) this.captured;
                SheetBuilder sheetBuilder7 = (SheetBuilder) o;
                Context context10 = sheetBuilder7.context;
                sheetBuilder7.setTitle(context10.getText(R.string.web_search_suggestions), null);
                SheetBuilder.addText(sheetBuilder7, context10.getText(R.string.web_search_suggestions_description_sentence), false, 14);
                PreferenceValue preferenceValue3 = suggestionToggleAction.preference;
                PropertyRef propertyRef3 = SuggestionToggleAction.PROPERTIES[0];
                // Reads the current selection as an int, so each template's id can be compared
                // against it.
                int intValue = ((Number) preferenceValue3.getValue()).intValue();
                ListIterator listIterator = suggestionToggleAction.source.items.listIterator(0);
                while (listIterator.hasNext()) {
                    SuggestionTemplate next = (SuggestionTemplate) listIterator.next();
                    // Each template becomes an option with a gradient icon built from its start
                    // and end colors. It is marked selected when its id equals the stored value.
                    // Example: a stored value of 2 selects the template with id 2.
                    SheetBuilder.addOption(sheetBuilder7, next.id, context10.getText(next.textRes), null, new GradientAction(next.startColor, next.endColor, null), null, null, next.id == intValue, false, null, null, 948);
                }
                // A SheetCallback bound to the captured toggle action runs when the sheet is
                // dismissed.
                sheetBuilder7.setOnDismiss(new SheetCallback(14, suggestionToggleAction));
                return UnitValue.INSTANCE;
            case 27:
                WidgetRestoreException.SystemComponentUnavailable systemComponentUnavailable = (WidgetRestoreException.SystemComponentUnavailable) this.captured;
                DialogBuilder dialogBuilder5 = (DialogBuilder) o;
                DialogBuilder.setPresenterTag(dialogBuilder5, "widget_restore_failed_system_unavailable");
                Context context11 = dialogBuilder5.context;
                dialogBuilder5.setTitle(context11.getText(R.string.backup_widget_failed_to_restore));
                // The message reads: restart text, blank line, error message, blank line, contact
                // text.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(context11.getText(R.string.please_restart_and_try_again));
                spannableStringBuilder.append("\n\n");
                String str4 = systemComponentUnavailable.message;
                // Records the start offset before appending, so the span covers only the error
                // message. Example: if the text before it is 32 characters long, the span runs
                // from 32 to 32 plus the message length.
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append(str4);
                if (FeatureFlags.monospaceEnabled()) {
                    FontSupport.ensureLoaded();
                    Typeface typeface = Typeface.MONOSPACE;
                    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. The monospace span is applied
                    // only when the feature flag is on.
                    spannableStringBuilder.setSpan(FontSpans.monospaceSpan(), length, str4.length() + length, 17);
                }
                spannableStringBuilder.append("\n\n");
                spannableStringBuilder.append(context11.getText(R.string.purchase_failed_contact_developer));
                DialogBuilder.setMessage(dialogBuilder5, spannableStringBuilder, 6);
                // The positive button restarts through a RestartAction. The "maybe later" negative
                // button gets no action.
                DialogBuilder.setPositive(dialogBuilder5, context11.getText(R.string.pref_restart_launcher_v2), null, false, false, null, new RestartAction(3, null), 62);
                DialogBuilder.setNegative(dialogBuilder5, context11.getText(R.string.button_maybe_later), false, null, 14);
                return UnitValue.INSTANCE;
            default:
                // Returns true when the weak reference currently points at an object that
                // ObjectsUtil.isEqual finds equal to the captured holder.
                WeakRefHolder weakRefHolder = (WeakRefHolder) this.captured;
                return Boolean.valueOf(ObjectsUtil.isEqual(((WeakReference) o).get(), weakRefHolder));
        }
    }
}
