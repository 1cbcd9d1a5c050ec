package app.core;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * Adds itself to CallbackRegistry.callbacks on construction; addIfAbsent keeps one entry even if
 * the same handler registers twice.
 */
public final class OnboardingHandler implements CallbackTarget, ActivityCallback {
    private static final OnboardingHandlerCompanion Companion = new OnboardingHandlerCompanion();
    public final ResourceProvider containerId;
    public OnboardingPage pendingOnboarding;
    public TransitionStyle currentState = NoTransition.INSTANCE;
    public final IconProvider store;

    public OnboardingHandler(IconProvider iconProvider, ResourceProvider resourceProvider) {
        this.store = iconProvider;
        this.containerId = resourceProvider;
        CallbackRegistry.callbacks.addIfAbsent(this);
    }

    /**
     * Casts to HomeActivity, so any other activity type delivered here throws ClassCastException.
     * Both removal and add run with no transition.
     */
    @Override
    public final void onLifecycleEvent(BaseActivity activity) {
        showOnboarding((HomeActivity) activity, NoTransition.INSTANCE);
    }

    /**
     * Removes every onboarding fragment except the one for pendingOnboarding, then adds that one
     * if it is missing. With no pending page the tag is null, so all onboarding fragments go.
     */
    public final void showOnboarding(HomeActivity homeActivity, TransitionStyle transition) {
        // Fragment transactions are not attempted on an activity that is going away.
        if (homeActivity.isFinishing() || homeActivity.isDestroyed()) {
            return;
        }
        FragmentStackManager fragmentManager = homeActivity.getFragmentStackManager();
        OnboardingPage page = this.pendingOnboarding;
        String tag = page == null ? null : "##ONBOARDING##".concat(page.id);
        Iterable fragments = fragmentManager.store.getFragments();
        // Onboarding fragments that do not belong to the pending page get removed
        ArrayList stale = new ArrayList();
        for (Object candidate : fragments) {
            LayoutFragment layoutFragment = (LayoutFragment) candidate;
            String fragmentTag = layoutFragment.tag;
            // The tag check is case-sensitive, and only tags with the onboarding prefix are
            // touched; other fragments are left alone.
            if (fragmentTag != null && StringExtensions.startsWith(fragmentTag, "##ONBOARDING##", false) && !ObjectsUtil.areEqual(layoutFragment.tag, tag)) {
                stale.add(candidate);
            }
        }
        // Stale fragments are collected first and removed afterwards, so the fragment list is not
        // changed while it is being iterated.
        for (Object candidate : stale) {
            LayoutFragment layoutFragment = (LayoutFragment) candidate;
            runTransaction(homeActivity, transition, false, new ActionDispatcher2(24, layoutFragment));
        }
        // The add needs both a pending page and a started activity. A page set earlier shows on a
        // later call, such as the lifecycle event.
        if (page != null && homeActivity.lifecycleTracker.currentStage.isAtLeast(LifecycleStage.STARTED)) {
            IconProvider iconProvider = this.store;
            iconProvider.notifyChanged(iconProvider.current);
            // A fragment with this tag already exists, so adding again would create a duplicate.
            if (fragmentManager.findByTag(tag) != null) {
                return;
            }
            // Adds run with reversed set to true and use currentState; removals use the caller's
            // transition with reversed false.
            runTransaction(homeActivity, this.currentState, true, new ActionDispatcher(0, (Object) page, (Object) tag));
        }
    }

    /**
     * Runs the action as one transaction that executes immediately. It is never added to the back
     * stack.
     */
    public final void runTransaction(HomeActivity homeActivity, TransitionStyle animation, boolean reversed, Action action) {
        FragmentStackManager fragmentManager = homeActivity.getFragmentStackManager();
        TransitionStyle noTransition = NoTransition.INSTANCE;
        // A zero animation duration scale forces the no-transition path for every style.
        if (AnimationSettings.durationScale == 0.0f) {
            animation = noTransition;
        }
        if (animation.equals(noTransition)) {
            TransactionRecord record = new TransactionRecord(fragmentManager);
            action.invoke(record);
            // The action may not ask for the back stack; it is reported and nothing runs.
            if (record.addToBackStack) {
                ErrorUtil.reportIllegalState("This transaction is already being added to the back stack");
                return;
            }
            record.allowAddToBackStack = false;
            FragmentStackManager manager = record.manager;
            // With no host or a destroyed manager the transaction is silently dropped.
            if (manager.host != null && !manager.destroyed) {
                manager.prepareExecution(true);
                TransactionRecord pendingRecord = manager.pendingRecord;
                // A pending record is completed and batched ahead of this one, and its fragments
                // lose their transitioning flag, so both execute in one pass.
                if (pendingRecord != null) {
                    pendingRecord.pending = false;
                    pendingRecord.complete();
                    if (FragmentStackManager.isLoggable(3)) {
                        Objects.toString(manager.pendingRecord);
                        Objects.toString(record);
                    }
                    manager.pendingRecord.finish(false, false);
                    manager.pendingRecord.collectOps(manager.tempRecords, manager.tempIsPop);
                    ArrayList ops = manager.pendingRecord.ops;
                    int size = ops.size();
                    int i = 0;
                    while (i < size) {
                        Object op = ops.get(i);
                        i++;
                        LayoutFragment fragment = ((TransactionOp) op).fragment;
                        if (fragment != null) {
                            fragment.transitioning = false;
                        }
                    }
                    manager.pendingRecord = null;
                }
                record.collectOps(manager.tempRecords, manager.tempIsPop);
                manager.executingActions = true;
                try {
                    manager.executeRecords(manager.tempRecords, manager.tempIsPop);
                } finally {
                    manager.cleanupExecution();
                }
                manager.updateBackCallback();
                if (manager.needsDeferredStart) {
                    manager.needsDeferredStart = false;
                    manager.startDeferredFragments();
                }
                ((HashMap) manager.store.activeStates).values().removeAll(Collections.singleton(null));
                return;
            }
        } else {
            if (!(animation instanceof FadeTransition)) {
                if (animation.equals(RefractionTransition.INSTANCE)) {
                    // With refraction disabled, a forward transition falls back to the default
                    // fade and a reversed one to no transition.
                    if (FlagConstants.refractionEnabled) {
                        TransactionRecord record = new TransactionRecord(fragmentManager);
                        action.invoke(record);
                        if (!record.addToBackStack) {
                            record.allowAddToBackStack = false;
                            FragmentStackManager manager = record.manager;
                            if (manager.host != null && !manager.destroyed) {
                                manager.prepareExecution(true);
                                TransactionRecord pendingRecord = manager.pendingRecord;
                                if (pendingRecord != null) {
                                    pendingRecord.pending = false;
                                    pendingRecord.complete();
                                    if (FragmentStackManager.isLoggable(3)) {
                                        Objects.toString(manager.pendingRecord);
                                        Objects.toString(record);
                                    }
                                    manager.pendingRecord.finish(false, false);
                                    manager.pendingRecord.collectOps(manager.tempRecords, manager.tempIsPop);
                                    ArrayList ops = manager.pendingRecord.ops;
                                    int size = ops.size();
                                    int i = 0;
                                    while (i < size) {
                                        Object op = ops.get(i);
                                        i++;
                                        LayoutFragment fragment = ((TransactionOp) op).fragment;
                                        if (fragment != null) {
                                            fragment.transitioning = false;
                                        }
                                    }
                                    manager.pendingRecord = null;
                                }
                                record.collectOps(manager.tempRecords, manager.tempIsPop);
                                manager.executingActions = true;
                                try {
                                    manager.executeRecords(manager.tempRecords, manager.tempIsPop);
                                } finally {
                                    manager.cleanupExecution();
                                }
                                manager.updateBackCallback();
                                if (manager.needsDeferredStart) {
                                    manager.needsDeferredStart = false;
                                    manager.startDeferredFragments();
                                }
                                ((HashMap) manager.store.activeStates).values().removeAll(Collections.singleton(null));
                            }
                            // The refraction animation plays even when the manager had no host and
                            // the transaction was dropped.
                            RefractionAnimations.playRefractionAnimation(homeActivity, homeActivity.rootContainer, this.containerId);
                            return;
                        }
                        ErrorUtil.reportIllegalState("This transaction is already being added to the back stack");
                        return;
                    }
                    TransitionStyle next = noTransition;
                    if (!reversed) {
                        next = FadeTransitions.DEFAULT;
                    }
                    runTransaction(homeActivity, next, reversed, action);
                    return;
                }
                // Any style other than none, fade or refraction ends here.
                IllegalStateHelper.unreachable();
                return;
            }
            TransactionRecord record = new TransactionRecord(fragmentManager);
            // Set before invoke so the animations are in place when the action adds its ops.
            // Reversed fades in only the entering fragment; forward fades out only the exiting one.
            if (reversed) {
                record.enterAnim = R.anim.fade_in_fragment;
                record.exitAnim = 0;
                record.popEnterAnim = 0;
                record.popExitAnim = 0;
            } else {
                record.enterAnim = 0;
                record.exitAnim = R.anim.fade_out_fragment;
                record.popEnterAnim = 0;
                record.popExitAnim = 0;
            }
            action.invoke(record);
            if (record.addToBackStack) {
                ErrorUtil.reportIllegalState("This transaction is already being added to the back stack");
                return;
            }
            record.allowAddToBackStack = false;
            FragmentStackManager manager = record.manager;
            if (manager.host != null && !manager.destroyed) {
                manager.prepareExecution(true);
                TransactionRecord pendingRecord = manager.pendingRecord;
                if (pendingRecord != null) {
                    pendingRecord.pending = false;
                    pendingRecord.complete();
                    if (FragmentStackManager.isLoggable(3)) {
                        Objects.toString(manager.pendingRecord);
                        Objects.toString(record);
                    }
                    manager.pendingRecord.finish(false, false);
                    manager.pendingRecord.collectOps(manager.tempRecords, manager.tempIsPop);
                    ArrayList ops = manager.pendingRecord.ops;
                    int size = ops.size();
                    int i = 0;
                    while (i < size) {
                        Object op = ops.get(i);
                        i++;
                        LayoutFragment fragment = ((TransactionOp) op).fragment;
                        if (fragment != null) {
                            fragment.transitioning = false;
                        }
                    }
                    manager.pendingRecord = null;
                }
                record.collectOps(manager.tempRecords, manager.tempIsPop);
                manager.executingActions = true;
                try {
                    manager.executeRecords(manager.tempRecords, manager.tempIsPop);
                } finally {
                    manager.cleanupExecution();
                }
                manager.updateBackCallback();
                if (manager.needsDeferredStart) {
                    manager.needsDeferredStart = false;
                    manager.startDeferredFragments();
                }
                ((HashMap) manager.store.activeStates).values().removeAll(Collections.singleton(null));
                return;
            }
        }
    }
}
