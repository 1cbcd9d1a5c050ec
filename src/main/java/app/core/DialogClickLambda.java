/*
 * Dialog button body chosen by kind. Kind 2 passes first to the Function1 held in second, and kind
 * 6 asks the themes activity in first to open the icon pack in second. Any other kind saves both
 * consent flags and dismisses a LauncherSheet dialog; this includes the -1 set by the privacy
 * constructor.
 */
package app.core;

import dralalio.launcher.themes.ThemesActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

/**
 * Dialog button bodies: kind 2 hands the changelog item to its learn-more callback, 6 opens the
 * missing icon pack; the privacy form (no kind) saves both consent choices.
 */
public final class DialogClickLambda implements Function3 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * The default branch casts third, which is null here, so this constructor fits kinds 2 and 6.
     */
    public DialogClickLambda(Object first, Object second, Object continuation, int kind) {
        this.first = first;
        this.second = second;
        this.third = null;
        this.kind = kind;
    }

    public DialogClickLambda(PrivacyViewModel viewModel, Ref.BooleanRef consent, Ref.BooleanRef analytics, Object continuation) {
        this.first = viewModel;
        this.second = consent;
        this.third = analytics;
        this.kind = -1;
    }

    @Override
    public Object invoke(Object dialog, Object button, Object continuation) {
        switch (this.kind) {
            case 2:
                ((Function1) this.second).invoke(this.first);
                break;
            case 6:
                ((ThemesActivity) this.first).openIconPack((IconPackInfo) this.second);
                break;
            default:
                ((PrivacyViewModel) this.first).save(((Ref.BooleanRef) this.second).element, ((Ref.BooleanRef) this.third).element);
                // A dialog of any other type is left open.
                if (dialog instanceof LauncherSheet) {
                    ((LauncherSheet) dialog).dismiss();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
