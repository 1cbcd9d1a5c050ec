/*
 * Shows and removes onboarding fragments in HomeActivity. It registers itself in a shared callback
 * list at construction, and a lifecycle event calls showOnboarding with no transition.
 * showOnboarding drops every fragment tagged with the onboarding prefix that does not match
 * pendingOnboarding. Once the activity is started, it then adds the pending page unless that page
 * is already there. Each change goes through runTransaction, which commits at once and chooses a
 * fade, a refraction or a plain commit from the transition and the animation duration scale.
 */
package app.core;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class OnboardingHandler implements CallbackTarget, LifecycleEventCallback {
    private static final OnboardingHandlerCompanion Companion = new OnboardingHandlerCompanion();
    public final DialogPresenter containerId;
    /**
     * Page to show; null means every onboarding fragment is removed and none is added.
     */
    public OnboardingPage pendingOnboarding;
    /**
     * Transition used when adding the page, as opposed to the one passed in for removals.
     */
    public TransitionStyle currentState = NoTransition.INSTANCE;
    public final IconProvider store;

    public OnboardingHandler(IconProvider iconProvider, DialogPresenter resourceProvider) {
        this.store = iconProvider;
        this.containerId = resourceProvider;
        // addIfAbsent keeps this instance from appearing twice in the shared list.
        CallbackRegistry.callbacks.addIfAbsent(this);
    }

    @Override
    public final void onLifecycleEvent(AppContextProvider activity) {
        showOnboarding((HomeActivity) activity, NoTransition.INSTANCE);
    }

    public final void showOnboarding(HomeActivity homeActivity, TransitionStyle transition) {
        // No fragment work happens on an activity that is finishing or destroyed.
        if (homeActivity.isFinishing() || homeActivity.isDestroyed()) {
            return;
        }
        FragmentManager fragmentManager = homeActivity.getSupportFragmentManager();
        OnboardingPage page = this.pendingOnboarding;
        // Page id "a" gives tag "##ONBOARDING##a"; a null page gives a null tag, so no onboarding
        // fragment matches it.
        String tag = page == null ? null : "##ONBOARDING##".concat(page.id);
        Iterable fragments = fragmentManager.getFragments();
        // Onboarding fragments that do not belong to the pending page get removed
        ArrayList stale = new ArrayList();
        for (Object candidate : fragments) {
            Fragment layoutFragment = (Fragment) candidate;
            String fragmentTag = layoutFragment.getTag();
            // Prefix match is case-sensitive; untagged fragments and the one already showing the
            // pending page are kept.
            if (fragmentTag != null && StringsKt.startsWith(fragmentTag, "##ONBOARDING##", false) && !ObjectsUtil.areEqual(layoutFragment.getTag(), tag)) {
                stale.add(candidate);
            }
        }
        for (Object candidate : stale) {
            Fragment layoutFragment = (Fragment) candidate;
            // Each stale fragment gets its own transaction with the caller's transition, not
            // reversed, so a fade fades it out.
            runTransaction(homeActivity, transition, false, new ActionDispatcher2(24, layoutFragment));
        }
        if (page != null && homeActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            IconProvider iconProvider = this.store;
            // Runs before the tag check, so the store is notified even when the page is already
            // shown.
            iconProvider.notifyChanged(iconProvider.current);
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return;
            }
            // Uses currentState and reversed true, so a fade fades in the entering page.
            runTransaction(homeActivity, this.currentState, true, new ActionDispatcher(0, (Object) page, (Object) tag));
        }
    }

    /**
     * Runs the action as one transaction that executes immediately. It is never added to the back
     * stack: commitNowAllowingStateLoss refuses a transaction that asks for it.
     */
    public final void runTransaction(HomeActivity homeActivity, TransitionStyle animation, boolean reversed, Function1 action) {
        FragmentManager fragmentManager = homeActivity.getSupportFragmentManager();
        TransitionStyle noTransition = NoTransition.INSTANCE;
        // A duration scale of 0.0f turns any transition, fade or refraction, into a plain commit.
        if (AnimationSettings.durationScale == 0.0f) {
            animation = noTransition;
        }
        if (animation.equals(noTransition)) {
            FragmentTransaction record = fragmentManager.beginTransaction();
            action.invoke(record);
            record.commitNowAllowingStateLoss();
        } else {
            if (!(animation instanceof FadeTransition)) {
                if (animation.equals(RefractionTransition.INSTANCE)) {
                    // With refraction on, the commit happens first and the animation then plays
                    // over the window's decor view.
                    if (FlagConstants.refractionEnabled) {
                        FragmentTransaction record = fragmentManager.beginTransaction();
                        action.invoke(record);
                        record.commitNowAllowingStateLoss();
                        RefractionAnimations.playRefractionAnimation(homeActivity, (ViewGroup) homeActivity.getWindow().getDecorView(), this.containerId);
                        return;
                    }
                    // Without refraction, reversed falls back to a plain commit and forward to
                    // FadeTransitions.DEFAULT, through one recursive call.
                    TransitionStyle next = noTransition;
                    if (!reversed) {
                        next = FadeTransitions.DEFAULT;
                    }
                    runTransaction(homeActivity, next, reversed, action);
                    return;
                }
                IllegalStateHelper.unreachable();
                return;
            }
            FragmentTransaction record = fragmentManager.beginTransaction();
            // Set before invoke so the animations are in place when the action adds its ops.
            // Reversed fades in only the entering fragment; forward fades out only the exiting one.
            if (reversed) {
                record.setCustomAnimations(R.anim.fade_in_fragment, 0, 0, 0);
            } else {
                record.setCustomAnimations(0, R.anim.fade_out_fragment, 0, 0);
            }
            action.invoke(record);
            record.commitNowAllowingStateLoss();
        }
    }
}
