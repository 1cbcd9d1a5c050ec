package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dralalio.launcher.R;

/** The home-screen tip inviting to the sleep survey; its button opens the study sheet. */
public final class SurveyTip implements TipProvider {
    public static final Survey SURVEY = new Survey("sleep_survey_v1");
    public static final ReminderKey REMINDER = new ReminderKey("sleep_survey_v1");
    public final SurveyManager surveyManager;
    public ReminderRepository reminders;
    public TipManager tips;
    /** The answer when the home screen offered the tip: a reminder postponed since is due at its next offer. */
    public int offeredAnswer;

    public SurveyTip(SurveyManager surveyManager) {
        this.surveyManager = surveyManager;
    }

    /** Offers the tip on the home screen until the survey is opened or declined; Remind me later hides it until the next start. */
    public static void offer(Context context, TipManager tips) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SurveyTip tip = new SurveyTip(new SurveyManagerImpl(new SurveyEligibility(new RemoteConfig(), prefs), new BrowserSurveyOpener()));
        tip.reminders = new ReminderRepository(prefs);
        tip.tips = tips;
        tip.offeredAnswer = tip.reminders.stateFor(REMINDER).answer;
        tips.request(TipType.SURVEY, tip);
    }

    @Override
    public boolean shouldShowTip(TipType type) {
        SurveyEligibility eligibility = (SurveyEligibility) ((SurveyManagerImpl) this.surveyManager).eligibility;
        int answer = this.reminders.stateFor(REMINDER).answer;
        return eligibility.isEligible(SURVEY) && answer != 2 && answer == this.offeredAnswer;
    }

    @Override
    public TipContent buildTip(TipType type, TipHost host) {
        return TipBuilder.build(host.tip, host, R.string.wi_survey_onboarding_tip_message, null, R.string.button_count_me_in, R.drawable.ic_ip_act_sapling, view -> {
            this.reminders.dismiss(REMINDER);
            this.tips.request(type, this);
        }, view -> this.showStudy(view.getContext()), 0);
    }

    /** The study sheet: its notice, the data principles, Count me in and the reminder buttons. */
    public final LauncherSheet showStudy(Context context) {
        SheetBuilder sheet = new SheetBuilder(context, new DialogParams());
        sheet.setTitle(context.getText(R.string.dwi_study_new_study), null);
        PrivacyDialogsKt.addLearnMoreSection(sheet);
        PrivacyDialogsKt.addPrinciples(sheet);
        SheetBuilder.addButton(sheet, context.getText(R.string.button_count_me_in), null, "count_me_in", new ButtonAction(this, null, 20), 2);
        PrivacyDialogsKt.addDismissButtons(sheet, REMINDER, this.reminders);
        sheet.setOnDismiss((Runnable) () -> this.tips.request(TipType.SURVEY, this));
        return sheet.show();
    }
}
