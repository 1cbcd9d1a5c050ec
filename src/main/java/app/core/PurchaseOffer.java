/*
 * An immutable offer whose title always comes from titleRes, while bits of the defaults mask
 * choose the message and the icon; expiry, id, position and actions are stored as given.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import java.util.Set;

public final class PurchaseOffer {
    public final Long expiresAt;
    public final int id;
    public final int position;
    public final CharSequence title;
    public final CharSequence message;
    public final int iconRes;
    public final Set actions;

    public PurchaseOffer(int id, Context context, Long expiresAt, int titleRes, String message, int position, Set set, int defaults) {
        String title = context.getString(titleRes);
        int noticeRes;
        // Bit 32 suppresses the price-increase notice resource.
        if ((defaults & 32) != 0) {
            noticeRes = 0;
        } else {
            noticeRes = R.string.purchase_price_increase_notice_v2;
        }
        // Bit 64 replaces the given message: with defaults 64 it becomes the notice text, and with
        // 96 it becomes null. Without bit 64, message is kept as passed.
        String resolvedMessage = (defaults & 64) != 0 ? noticeRes != 0 ? context.getString(noticeRes) : null : message;
        // Bit 256 picks the first drawable, otherwise the gift drawable.
        int icon = (defaults & 256) != 0 ? R.drawable.ic_ip_act_niagara_pro : R.drawable.ic_ip_act_ic_fluent_gift;
        this.id = id;
        this.expiresAt = expiresAt;
        this.title = title;
        this.message = resolvedMessage;
        this.position = position;
        this.iconRes = icon;
        this.actions = set;
    }
}
