package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class RewardTextFactory {
    private RewardTextFactory() {
    }

    public static String create(Context context, int days) {
        return context.getResources().getQuantityString(R.plurals.reward_days, days, days);
    }
}
