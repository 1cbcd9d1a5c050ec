/*
 * Builds the community section of the settings screen as a child preference group placed under the
 * builder passed to buildScreen. Each entry is a PreferenceItem with a title, either a plain icon
 * or a tinted badge from createBadgeIcon, and a click action wrapped in TrackedClickAction under
 * an analytics key. Items are chained through PreferencesUtils.addItem, and only the last item of
 * each chain is handed to the group builder directly. A feature flag chooses between an invite
 * entry, whose reward text comes from settingsSource, and a plain share entry.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import kotlin.jvm.internal.Intrinsics;
import dralalio.launcher.settings.SettingsActivity;

public final class CommunitySettingsScreen extends SettingsScreen {
    public final LinkStore links;
    public final PrefsHelper prefsHelper;
    public final IconProvider iconProvider;
    /**
     * Must be an InviteSettings whenever the invite entry is built, because buildScreen casts it
     * without a check and would throw ClassCastException otherwise.
     */
    public final SettingsSource settingsSource;
    /**
     * Fixed at construction and returned unchanged by getCategory.
     */
    public final SettingsCategory category = SettingsCategory.COMMUNITY;
    public final TextFormatter textFormatter;

    public CommunitySettingsScreen(SettingsHost settingsContext, LinkStore links, PrefsHelper prefsHelper, IconProvider iconProvider, SettingsSource settingsSource, TextFormatter textFormatter) {
        super(settingsContext, "screen_community");
        this.links = links;
        this.prefsHelper = prefsHelper;
        this.iconProvider = iconProvider;
        this.settingsSource = settingsSource;
        this.textFormatter = textFormatter;
    }

    @Override
    public final SettingsCategory getCategory() {
        return this.category;
    }

    /**
     * Loads the drawable through the context argument but resolves the tint color through this
     * screen's own context, then wraps both in a BadgeIcon; every social item passes the activity
     * as the context argument.
     */
    public final BadgeIcon createBadgeIcon(Context context, int iconId, int colorId) {
        Drawable drawable = context.getDrawable(iconId);
        return new BadgeIcon(drawable, new ColorPair2(-1, this.context.getColor(colorId)), 0.62f, 8);
    }

    @Override
    public final Preference buildScreen(SettingsActivity settingsActivity, PreferenceGroupBuilder preferenceGroupBuilder) {
        // The child group reuses this screen's key; its title and icon are set, but showHeader is
        // turned off.
        PreferenceGroupBuilder groupBuilder = new PreferenceGroupBuilder(preferenceGroupBuilder, this.key);
        groupBuilder.titleRes = R.string.pref_category_community;
        groupBuilder.iconRes = R.drawable.ic_ip_act_hand_waving;
        groupBuilder.showHeader = false;

        PreferenceItem discord = new PreferenceItem("discord");
        discord.titleRes = R.string.pref_discord;
        discord.summaryRes = R.string.pref_discord_summary_new;
        discord.badgeIcon = createBadgeIcon(settingsActivity, R.drawable.ic_ip_app_com_discord, R.color.discord);
        // The plain action is stored on the item first, then read back and wrapped so the tracked
        // wrapper delegates to it; each social item below repeats this two-step pattern.
        ActionFactory discordAction = new ActionFactory(this, 0);
        discord.clickAction = discordAction;
        final String discordAnalyticsKey = "discord";
        final ClickAction discordClickAction = discord.clickAction;
        // The analytics key matches the item key here, so renaming one without the other splits
        // tracking from the preference.
        discord.clickAction = new TrackedClickAction(this, discordAnalyticsKey, discordClickAction);

        // The discord to reddit items are linked through addItem, and of these only reddit is
        // passed to groupBuilder.add below.
        PreferenceItem twitter = PreferencesUtils.addItem(groupBuilder, discord, "twitter");
        twitter.titleRes = R.string.pref_twitter;
        twitter.summaryRes = R.string.pref_twitter_summary;
        twitter.badgeIcon = createBadgeIcon(settingsActivity, R.drawable.ic_ip_app_com_twitter_android, R.color.twitter);
        ActionHandler twitterAction = new ActionHandler(this, 0);
        twitter.clickAction = twitterAction;
        final String twitterAnalyticsKey = "twitter";
        final ClickAction twitterClickAction = twitter.clickAction;
        twitter.clickAction = new TrackedClickAction(this, twitterAnalyticsKey, twitterClickAction);

        PreferenceItem medium = PreferencesUtils.addItem(groupBuilder, twitter, "medium");
        medium.titleRes = R.string.pref_medium;
        medium.summaryRes = R.string.pref_medium_summary;
        medium.badgeIcon = createBadgeIcon(settingsActivity, R.drawable.ic_ip_app_com_medium_reader, R.color.medium);
        LauncherHelper mediumAction = new LauncherHelper(9, this);
        medium.clickAction = mediumAction;
        final String mediumAnalyticsKey = "medium";
        final ClickAction mediumClickAction = medium.clickAction;
        medium.clickAction = new TrackedClickAction(this, mediumAnalyticsKey, mediumClickAction);

        PreferenceItem telegram = PreferencesUtils.addItem(groupBuilder, medium, "telegram");
        telegram.titleRes = R.string.pref_telegram_group;
        telegram.summaryRes = R.string.pref_telegram_group_summary;
        telegram.badgeIcon = createBadgeIcon(settingsActivity, R.drawable.ic_ip_app_org_telegram_messenger, R.color.telegram);
        TaggedHolder telegramAction = new TaggedHolder(6, this);
        telegram.clickAction = telegramAction;
        final String telegramAnalyticsKey = "telegram";
        final ClickAction telegramClickAction = telegram.clickAction;
        telegram.clickAction = new TrackedClickAction(this, telegramAnalyticsKey, telegramClickAction);

        PreferenceItem instagram = PreferencesUtils.addItem(groupBuilder, telegram, "instagram");
        instagram.titleRes = R.string.pref_instagram;
        instagram.summaryRes = R.string.pref_instagram_summary;
        instagram.badgeIcon = createBadgeIcon(settingsActivity, R.drawable.ic_ip_app_com_instagram_android, R.color.instagram);
        SettingsIconAction instagramAction = new SettingsIconAction(10, this);
        instagram.clickAction = instagramAction;
        final String instagramAnalyticsKey = "instagram";
        final ClickAction instagramClickAction = instagram.clickAction;
        instagram.clickAction = new TrackedClickAction(this, instagramAnalyticsKey, instagramClickAction);

        PreferenceItem reddit = PreferencesUtils.addItem(groupBuilder, instagram, "reddit");
        reddit.titleRes = R.string.pref_reddit;
        reddit.summaryRes = R.string.pref_reddit_summary;
        reddit.badgeIcon = createBadgeIcon(settingsActivity, R.drawable.ic_ip_app_com_reddit_frontpage, R.color.reddit);
        SettingsSocialAction redditAction = new SettingsSocialAction(10, this);
        reddit.clickAction = redditAction;
        final String redditAnalyticsKey = "reddit";
        final ClickAction redditClickAction = reddit.clickAction;
        reddit.clickAction = new TrackedClickAction(this, redditAnalyticsKey, redditClickAction);
        groupBuilder.add(reddit);

        // Comparing against Boolean.TRUE means a missing or false flag both show the invite entry;
        // only an explicit true switches to the plain share entry.
        boolean hideInvite = Intrinsics.areEqual(FeatureFlags.get("hide_invite_button"), Boolean.TRUE);
        Context ctx = this.context;
        if (!hideInvite) {
            // Both branches use the item key share_app, so exactly one item with that key is
            // added; only the analytics key differs, invite_friend here and share_app in the other
            // branch.
            PreferenceItem shareApp = new PreferenceItem("share_app");
            shareApp.titleRes = R.string.invite_a_friend;
            InviteSettings settingsSource = (InviteSettings) this.settingsSource;
            // The reward strings are resolved through the settings source's context, while the
            // outer description uses this screen's context.
            Context context = settingsSource.context;
            Integer reward = settingsSource.prefs.get("invite_reward_trial_days");
            // A missing trial-day preference falls back to 50, so a stored 14 builds the reward
            // text from 14 and an absent value builds it from 50; that reward text fills the
            // placeholder string, which in turn fills the description.
            shareApp.summaryText = ctx.getString(R.string.invite_a_friend_description, context.getString(R.string.invite_reward_placeholder, RewardTextFactory.create(context, reward != null ? reward.intValue() : 50)));
            shareApp.iconRes = R.drawable.ic_ip_act_ic_fluent_gift;
            ActionFactory shareAction = new ActionFactory(this, 1);
            shareApp.clickAction = shareAction;
            final String shareAppAnalyticsKey = "invite_friend";
            final ClickAction shareAppClickAction = shareApp.clickAction;
            shareApp.clickAction = new TrackedClickAction(this, shareAppAnalyticsKey, shareAppClickAction);
            groupBuilder.add(shareApp);
        } else {
            PreferenceItem shareApp = new PreferenceItem("share_app");
            shareApp.titleRes = R.string.pref_share;
            shareApp.iconRes = R.drawable.ic_ip_act_share;
            // Unlike the invite branch, this action is passed straight to the wrapper and never
            // stored on the item unwrapped.
            ActionHandler shareAction = new ActionHandler(this, 1);
            final String shareAppAnalyticsKey = "share_app";
            shareApp.clickAction = new TrackedClickAction(this, shareAppAnalyticsKey, shareAction);
            groupBuilder.add(shareApp);
        }

        // rate, translations, credits and press_kit form a second addItem chain, and only
        // press_kit is added to the group directly.
        PreferenceItem rateApp = new PreferenceItem("rate");
        // Set as an already resolved string through this screen's context, rather than as a
        // resource id like most items above.
        rateApp.titleText = ctx.getString(R.string.pref_rate);
        rateApp.iconRes = R.drawable.ic_ip_act_star;
        CommunityClickAction rateAction = new CommunityClickAction(this, 1);
        final String rateAnalyticsKey = "rate";
        rateApp.clickAction = new TrackedClickAction(this, rateAnalyticsKey, rateAction);

        PreferenceItem translations = PreferencesUtils.addItem(groupBuilder, rateApp, "translations");
        translations.titleRes = R.string.pref_translations;
        translations.iconRes = R.drawable.ic_ip_act_translate;
        TranslationAction translationsAction = new TranslationAction(this, 1);
        final String translationsAnalyticsKey = "translations";
        translations.clickAction = new TrackedClickAction(this, translationsAnalyticsKey, translationsAction);

        PreferenceItem credits = PreferencesUtils.addItem(groupBuilder, translations, "credits");
        credits.titleText = ctx.getString(R.string.pref_credits);
        credits.iconRes = R.drawable.ic_ip_act_popcorn;
        CommunityClickAction creditsAction = new CommunityClickAction(this, 0);
        final String creditsAnalyticsKey = "credits";
        credits.clickAction = new TrackedClickAction(this, creditsAnalyticsKey, creditsAction);

        PreferenceItem pressKit = PreferencesUtils.addItem(groupBuilder, credits, "press_kit");
        pressKit.titleText = ctx.getString(R.string.pref_press_kit);
        pressKit.iconRes = R.drawable.ic_ip_act_presentation;
        TranslationAction pressKitAction = new TranslationAction(this, 0);
        final String pressKitAnalyticsKey = "press_kit";
        pressKit.clickAction = new TrackedClickAction(this, pressKitAnalyticsKey, pressKitAction);
        groupBuilder.add(pressKit);

        // The built group is both attached to the parent builder and returned, so the caller
        // receives the same Preference that now sits in the parent.
        Preference communityPreference = groupBuilder.build();
        preferenceGroupBuilder.add(communityPreference);
        return communityPreference;
    }
}
