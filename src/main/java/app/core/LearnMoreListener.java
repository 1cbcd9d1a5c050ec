package app.core;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function1;

/** Learn-more link of a sheet. Kind 0 opens the study's privacy notice. */
public final class LearnMoreListener implements Function1 {
    public final SheetBuilder sheet;
    public final int kind;

    public LearnMoreListener(SheetBuilder sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        return new OpenLinkAction(this.sheet.context, this.sheet.context.getString(R.string.privacy_study_notice_url)).invoke(view);
    }
}
