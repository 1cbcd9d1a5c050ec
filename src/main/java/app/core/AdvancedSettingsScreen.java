/*
 * Builds the "Advanced" settings screen as one nested, non-collapsible preference group. The group
 * holds app info, backup, changelog, switch-launcher, an optional uninstall entry, restart,
 * privacy policy, terms and privacy settings. Every entry's click action is wrapped in a
 * TrackedClickAction that carries a string key. getItems exposes a single SettingsSection, and
 * buildScreen also passes that section the builder before the group is built. dispose cancels and
 * drops the held subscription.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.Collections;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import java.util.List;

public final class AdvancedSettingsScreen extends SettingsScreen {
   public final ActionFactory actionFactory;
   public final AppState appState;
   public final SettingsCategory category;
   public final LauncherState launcherState;
   public final AnalyticsSettings analyticsSettings;
   public final PolicySource policySource;
   public final PrefsHelper prefs;
   public final SettingsSection sectionItem;
   public final List sections;
   public final SessionStore sessionStore;
   /**
    * Cleared by dispose before it is cancelled, so it is non-null only while a subscription is
    * live.
    */
   public Subscription subscription;
   public Job pendingAction;

   /**
    * Passes the fixed key "screen_advanced" to the superclass, and buildScreen later uses it as
    * the group key.
    */
   public AdvancedSettingsScreen(SettingsHost host, PrefsHelper prefs, ActionFactory actionFactory, SessionStore sessionStore, AppState appState, PolicySource policySource, AnalyticsSettings analyticsSettings, LauncherState launcherState) {
      super(host, "screen_advanced");
      this.prefs = prefs;
      this.actionFactory = actionFactory;
      this.sessionStore = sessionStore;
      this.appState = appState;
      this.policySource = policySource;
      this.analyticsSettings = analyticsSettings;
      this.launcherState = launcherState;
      this.category = SettingsCategory.ADVANCED;
      this.sectionItem = new SettingsSection(host);
      // Same object that buildScreen populates, so getItems and the built screen refer to one
      // section; singletonList cannot be modified.
      this.sections = Collections.singletonList(this.sectionItem);
   }

   @Override
   public SettingsCategory getCategory() {
      return this.category;
   }

   @Override
   public List getItems() {
      return this.sections;
   }

   @Override
   public void dispose() {
      // Reading into a local and nulling the field before cancel makes a second dispose call
      // return early instead of cancelling twice.
      Subscription current = this.subscription;
      if (current == null) {
         return;
      }

      this.subscription = null;
      current.cancel();
   }

   @Override
   public Preference buildScreen(SettingsActivity activity, PreferenceGroupBuilder parent) {
      // The group builder is attached to the caller's parent only at the end, after all items and
      // the section are added.
      PreferenceGroupBuilder builder = new PreferenceGroupBuilder(parent, this.key);
      builder.titleRes = R.string.pref_advanced;
      builder.iconRes = R.drawable.ic_ip_act_dots_three;
      builder.collapsible = false;
      builder.nested = true;
      PreferenceItem appInfo = new PreferenceItem("app_info");
      appInfo.titleRes = R.string.app_options_info;
      appInfo.iconRes = R.drawable.ic_ip_act_info;
      String version = "1.16.35";
      Context context = this.context;
      // The summary is the pref_app_info_summary string formatted with the version text as its
      // single argument.
      appInfo.summaryText = context.getString(R.string.pref_app_info_summary, new Object[]{version});
      CacheState appInfoAction = new CacheState(1, this);
      // The first argument of TrackedClickAction is the tracking key, here the same as the item
      // key.
      appInfo.clickAction = new TrackedClickAction(this, "app_info", appInfoAction);
      // appInfo is never passed to builder.add. It goes to PreferencesUtils.addItem along with the key of
      // the next item, and backup, changelog, privacyPolicy and tos follow the same chain.
      PreferenceItem backup = PreferencesUtils.addItem(builder, appInfo, "backup");
      // The title joins the backup-and-restore string and the beta note through the
      // concatenation_space format.
      backup.titleText = ResourceStrings.getStringWithDefaults(this.context, R.string.concatenation_space, R.string.pref_backup_and_restore, R.string.beta_feature_note, null, null, 24);
      backup.iconRes = R.drawable.ic_ip_act_floppy_disk;
      BackupAction backupAction = new BackupAction(1, this);
      backup.clickAction = new TrackedClickAction(this, "backup", backupAction);
      PreferenceItem changelog = PreferencesUtils.addItem(builder, backup, "changelog");
      changelog.titleRes = R.string.pref_changelog;
      changelog.iconRes = R.drawable.ic_ip_act_file;
      LauncherHelper changelogAction = new LauncherHelper(3, this);
      changelog.clickAction = new TrackedClickAction(this, "changelog", changelogAction);
      PreferenceItem setLauncher = PreferencesUtils.addItem(builder, changelog, "set_launcher");
      setLauncher.titleRes = R.string.pref_switch_launcher;
      setLauncher.iconRes = R.drawable.ic_ip_act_home;
      TaggedHolder setLauncherAction = new TaggedHolder(1, this);
      setLauncher.clickAction = new TrackedClickAction(this, "set_launcher", setLauncherAction);
      // Closes the chain: the last item created by addItem is added directly.
      builder.add(setLauncher);
      // flag 1 marks a system app, which cannot be uninstalled
      if ((context.getApplicationInfo().flags & 1) != 1 && Intrinsics.areEqual(FeatureFlags.get("show_uninstall_launcher_button"), Boolean.TRUE)) {
         PreferenceItem uninstall = new PreferenceItem("uninstall_launcher");
         uninstall.titleRes = R.string.uninstall_launcher;
         uninstall.iconRes = R.drawable.ic_ip_act_delete;
         SettingsIconAction uninstallAction = new SettingsIconAction(3, this);
         uninstall.clickAction = new TrackedClickAction(this, "uninstall_launcher", uninstallAction);
         builder.add(uninstall);
      }

      PreferenceItem restart = new PreferenceItem("restart_launcher");
      restart.titleRes = R.string.pref_restart_launcher_v2;
      restart.iconRes = R.drawable.ic_ip_act_replay;
      restart.summaryRes = R.string.pref_restart_launcher_summary;
      // Unlike the other actions, this handler is built without a reference to the screen.
      StaticClickHandler restartAction = new StaticClickHandler(9);
      restart.clickAction = new TrackedClickAction(this, "restart_launcher", restartAction);
      builder.add(restart);
      // Read once, so the privacy policy and terms actions get the same documents object.
      LegalDocuments documents = this.policySource.documents;
      PreferenceItem privacyPolicy = new PreferenceItem("privacy_policy");
      privacyPolicy.titleRes = R.string.terms_privacy_policy;
      DocumentClickHandler privacyPolicyAction = new DocumentClickHandler(1, this, documents);
      privacyPolicy.clickAction = new TrackedClickAction(this, "privacy_policy", privacyPolicyAction);
      PreferenceItem tos = PreferencesUtils.addItem(builder, privacyPolicy, "tos");
      tos.titleRes = R.string.terms_terms_of_service;
      OutlineChromaDrawable tosAction = new OutlineChromaDrawable(1, this, documents, false);
      // The tracking key "terms_of_service" differs from the item key "tos".
      tos.clickAction = new TrackedClickAction(this, "terms_of_service", tosAction);
      PreferenceItem analytics = PreferencesUtils.addItem(builder, tos, "analytics");
      analytics.titleRes = R.string.pref_privacy_settings;
      SettingsSocialAction analyticsAction = new SettingsSocialAction(3, this);
      analytics.clickAction = new TrackedClickAction(this, "analytics", analyticsAction);
      // Closes the second addItem chain, as set_launcher did for the first.
      builder.add(analytics);
      // Runs before build so that anything the section adds to the builder ends up in the built
      // screen.
      this.sectionItem.populate(activity, builder);
      Preference screen = builder.build();
      // The built screen is both added to the parent and returned.
      parent.add(screen);
      return screen;
   }

}
