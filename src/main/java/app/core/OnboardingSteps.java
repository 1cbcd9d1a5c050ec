/*
 * Builds the onboarding flow for HomeActivity from remote-config variants and then walks it. start
 * creates the shared current instance unless onboarding is already done. navigate picks the first
 * step whose own preference is not yet set and passes it to each OnboardingHandler in
 * CallbackRegistry. next either continues or finishes, depending on where the step sits in the
 * list. The steps list and the static current are shared state, so next expects start to have run
 * first. Step completion lives in the "onboarding" shared preferences, with one key per step.
 */
package app.core;

import androidx.fragment.app.Fragment;

import dralalio.launcher.savesystem.OnboardingAlphabetTutorialVariant;
import dralalio.launcher.savesystem.OnboardingGetUsedToItVariant;
import dralalio.launcher.savesystem.OnboardingHighlightFavoritesVariant;
import dralalio.launcher.savesystem.OnboardingPaywallVariant;
import dralalio.launcher.savesystem.OnboardingSetAsDefaultPromptVariant;
import dralalio.launcher.savesystem.OnboardingTipsVariant;
import dralalio.launcher.savesystem.OnboardingValueExplainerVariant;
import dralalio.launcher.savesystem.OnboardingValuePropScreenerVariant;
import dralalio.launcher.savesystem.RemoteEnumDeserializationException;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;

/**
 * The onboarding's steps, picked at the first start by the remote-config variants: get used to it,
 * the set-as-default sheet, the value explainer scene, then the paywall (Paywall.show). A step's
 * continue marks it done and goes on (ActionDispatcher2 kind 27); after the last one
 * onboarding_done is stored and the home screen shows (kind 25).
 */
public final class OnboardingSteps implements OnboardingNavigator {
    /**
     * Step id of the set-as-default step; navigate shows it as a sheet, never as a page.
     */
    public static final String SET_AS_DEFAULT = "set_as_default";
    /**
     * Step id of the value explainer page; pageFragment maps it to ValueExplainerFragment.
     */
    public static final String VALUE_EXPLAINER = "value_explainer";
    /**
     * Config that start hands to each new flow, whose constructor decodes every variant from it.
     */
    public static RemoteConfig remoteConfig = new RemoteConfig();
    /**
     * The flow made by the last start. next reads it without a null check, so it needs start to
     * have set it; pageFragment treats null as no heads-up.
     */
    public static OnboardingSteps current;
    public final HomeActivity activity;
    /**
     * Step ids in display order, built once in the constructor; a step's position decides whether
     * next continues or finishes.
     */
    public final ArrayList<String> steps = new ArrayList<>();
    public OnboardingGetUsedToItVariant getUsedToIt;
    public OnboardingSetAsDefaultPromptVariant setAsDefaultPrompt;
    public OnboardingValueExplainerVariant valueExplainer;
    public OnboardingPaywallVariant paywall;
    public OnboardingAlphabetTutorialVariant alphabetTutorial;
    public OnboardingHighlightFavoritesVariant highlightFavorites;
    public OnboardingTipsVariant tips;
    public OnboardingValuePropScreenerVariant valuePropScreener;

    public OnboardingSteps(HomeActivity activity, RemoteConfig config) {
        this.activity = activity;
        // Each key's remote string picks an enum entry. On a decode failure the set-as-default
        // prompt falls back to DEFAULT and every other variant to FALLBACK.
        this.getUsedToIt = (OnboardingGetUsedToItVariant) variant(config, "onboarding_get_used_to_it", OnboardingGetUsedToItVariant.getEntries(), OnboardingGetUsedToItVariant.FALLBACK);
        this.setAsDefaultPrompt = (OnboardingSetAsDefaultPromptVariant) variant(config, "onboarding_set_as_default_prompt", OnboardingSetAsDefaultPromptVariant.getEntries(), OnboardingSetAsDefaultPromptVariant.DEFAULT);
        this.valueExplainer = (OnboardingValueExplainerVariant) variant(config, "onboarding_value_explainer", OnboardingValueExplainerVariant.getEntries(), OnboardingValueExplainerVariant.FALLBACK);
        this.paywall = (OnboardingPaywallVariant) variant(config, "onboarding_paywall", OnboardingPaywallVariant.getEntries(), OnboardingPaywallVariant.FALLBACK);
        this.alphabetTutorial = (OnboardingAlphabetTutorialVariant) variant(config, "onboarding_alphabet_tutorial", OnboardingAlphabetTutorialVariant.getEntries(), OnboardingAlphabetTutorialVariant.FALLBACK);
        this.highlightFavorites = (OnboardingHighlightFavoritesVariant) variant(config, "onboarding_highlight_favorites", OnboardingHighlightFavoritesVariant.getEntries(), OnboardingHighlightFavoritesVariant.FALLBACK);
        this.tips = (OnboardingTipsVariant) variant(config, "onboarding_tips", OnboardingTipsVariant.getEntries(), OnboardingTipsVariant.FALLBACK);
        this.valuePropScreener = (OnboardingValuePropScreenerVariant) variant(config, "onboarding_value_prop_screener", OnboardingValuePropScreenerVariant.getEntries(), OnboardingValuePropScreenerVariant.FALLBACK);
        // Only the steps whose pages exist: the alphabet tutorial, favourites highlight, tips and
        // value-prop screener have none.
        if (this.getUsedToIt != OnboardingGetUsedToItVariant.SKIP) {
            this.steps.add(BlockType.GetUsedToIt.id);
        }
        // Only SYSTEM_DIALOG_PREVIEW adds the sheet step; any other value, the DEFAULT fallback
        // included, leaves it out. For example, SKIP, SYSTEM_DIALOG_PREVIEW and STORY give
        // [set_as_default, value_explainer].
        if (this.setAsDefaultPrompt == OnboardingSetAsDefaultPromptVariant.SYSTEM_DIALOG_PREVIEW) {
            this.steps.add(SET_AS_DEFAULT);
        }
        // Only the STORY variant adds the value explainer page.
        if (this.valueExplainer == OnboardingValueExplainerVariant.STORY) {
            this.steps.add(VALUE_EXPLAINER);
        }
    }

    /** A variant from its remote value; an unknown value gives the fallback. */
    private static Object variant(RemoteConfig config, String key, java.util.List entries, Object fallback) {
        // Only RemoteEnumDeserializationException is caught here; any other exception from the
        // lookup or the decode reaches the caller.
        try {
            return RemoteEnums.decode(entries, fallback, key, config.getString(key));
        } catch (RemoteEnumDeserializationException e) {
            return fallback;
        }
    }

    private BooleanPref stepDone(String step) {
        // Each step gets its own flag, for example onboarding_step_done_value_explainer, false
        // until set, in the private (mode 0) "onboarding" preferences.
        return new BooleanPref(this.activity.getSharedPreferences("onboarding", 0), "onboarding_step_done_" + step, false);
    }

    /** Until onboarding is done, the first step not yet done shows when HomeActivity resumes. */
    public static void start(HomeActivity activity) {
        // Once the final done flag is stored, start returns without making a flow and leaves
        // current as it was.
        if (GetUsedToItFragment.doneFlag(activity).isEnabled()) {
            return;
        }
        current = new OnboardingSteps(activity, remoteConfig);
        // Choose-features with no step chosen jumps to the first unfinished step, so a restart
        // resumes where the user stopped.
        current.navigate(OnboardingDestination.ONBOARDING_CHOOSE_FEATURES, null);
    }

    /** The continue of a step: marks it done and goes on, or ends onboarding after the last one. */
    public static void next(String step) {
        OnboardingSteps steps = current;
        // indexOf gives -1 for a step not in the list, which also counts as not last. With steps
        // [a, b], next("a") checks 0 < 1 and continues; next("b") checks 1 < 1, which is false,
        // and finishes.
        if (steps.steps.indexOf(step) < steps.steps.size() - 1) {
            new ActionDispatcher2(27, new ChooseFeaturesStep(steps.stepDone(step), steps)).invoke(null);
        } else {
            new ActionDispatcher2(25, new CustomizeHomeStep(GetUsedToItFragment.doneFlag(steps.activity), steps)).invoke(null);
        }
    }

    /** The fragment of a page step. */
    public static Fragment pageFragment(OnboardingPage page) {
        // Only the value explainer id has its own fragment; any other id gets GetUsedToItFragment.
        if (VALUE_EXPLAINER.equals(page.id)) {
            return new ValueExplainerFragment();
        }
        GetUsedToItFragment fragment = new GetUsedToItFragment();
        android.os.Bundle args = new android.os.Bundle();
        // heads_up is true only while a current flow exists with the HEADS_UP variant; with no
        // flow it is false.
        args.putBoolean("heads_up", current != null && current.getUsedToIt == OnboardingGetUsedToItVariant.HEADS_UP);
        fragment.setArguments(args);
        return fragment;
    }

    /** Choose-features shows the next step not yet done; customize-home ends on the home screen. */
    @Override
    public void navigate(OnboardingDestination destination, Object step) {
        // next stays null for customize-home, and for choose-features when every step is already
        // done.
        String next = null;
        if (destination == OnboardingDestination.ONBOARDING_CHOOSE_FEATURES) {
            for (String candidate : this.steps) {
                if (!stepDone(candidate).isEnabled()) {
                    next = candidate;
                    break;
                }
            }
        }
        // With every step done, this finishes through the same kind-25 dispatch as the last step
        // in next, then returns before the handlers, paywall or sheet are reached.
        if (next == null && destination == OnboardingDestination.ONBOARDING_CHOOSE_FEATURES) {
            new ActionDispatcher2(25, new CustomizeHomeStep(GetUsedToItFragment.doneFlag(this.activity), this)).invoke(null);
            return;
        }
        // Each registered OnboardingHandler gets the pending page and is asked to show it with its
        // current state. The page is null when no step is left or when the step is the sheet,
        // which has no page.
        for (Object callback : CallbackRegistry.callbacks) {
            if (callback instanceof OnboardingHandler) {
                OnboardingHandler handler = (OnboardingHandler) callback;
                handler.pendingOnboarding = next == null || next.equals(SET_AS_DEFAULT) ? null : new OnboardingPage(next);
                handler.showOnboarding(this.activity, handler.currentState);
            }
        }
        // The paywall is the last step; it shows over the home screen.
        if (next == null && this.paywall != OnboardingPaywallVariant.SKIP) {
            // next is null here only for customize-home, because choose-features with nothing left
            // has already returned; the SKIP variant shows no paywall.
            Paywall.show(this.activity);
        }
        // The sheet step opens the default-launcher setup inside a sheet; dismissing the sheet
        // calls next(SET_AS_DEFAULT), so closing it counts as continuing.
        if (SET_AS_DEFAULT.equals(next)) {
            SheetBuilder.present(this.activity, (Action) sheet -> {
                new DialogAction(new DefaultLauncherSetup(this.activity), false, 4).invoke(sheet);
                ((SheetBuilder) sheet).setOnDismiss((Action) closed -> {
                    next(SET_AS_DEFAULT);
                    return null;
                });
                return null;
            });
        }
    }
}
