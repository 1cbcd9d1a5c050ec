package app.core;

import dralalio.launcher.backend.reward.model.RewardSummary;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Work run once a loading dialog shows: kind 7 checks the e-mail verification code, kind 10
 * redeems an invite reward. The dialog records the outcome as its result and closes.
 */
public final class TaskLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TaskLambda(Object first, Object second, Object third, Object continuation, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object target, Object continuation) {
        boolean done;
        if (this.kind == 7) {
            done = ((AccountService) this.first).verifyEmail((String) this.second, (String) this.third);
        } else {
            done = ((RewardManager) this.first).redeem((SignedInAccount) this.second, (RewardSummary) this.third);
        }
        LauncherDialog dialog = (LauncherDialog) target;
        dialog.builder.dialogParams.result = done;
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
