/*
 * Packs four unrelated callback bodies into one Callback, with invoke choosing among them by kind.
 * Kind 0 and any other unlisted kind fill a SheetBuilder passed as the argument: kind 0 builds a
 * missing-icons menu whose title counts value, and the default branch builds a dark-mode chooser
 * that selects options whose mode equals value. Kind 1 forwards the argument view and value to a
 * Requester, and kind 2 inserts a collection into a list. Only kind 2 returns something other than
 * Unit.INSTANCE.
 */
package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One Callback whose invoke() body is chosen by kind; what value and target mean depends on which
 * body runs.
 */
public final class ResultDispatcher implements Callback {

    // Selects which callback body apply() runs
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * Both constructors fill the same fields and differ only in parameter order; kind is always
     * the last argument.
     */
    public ResultDispatcher(int i, Object obj, int i2) {
        kind = i2;
        this.value = i;
        this.target = obj;
    }

    public ResultDispatcher(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = value;
        Object obj2 = target;
        switch (kind) {
            case 0:
                IconDialogState iconDialogState = (IconDialogState) obj2;
                SheetBuilder iconMenuSheet = (SheetBuilder) obj;
                SheetBuilder.setTag(2, iconMenuSheet, "icons_missing");
                Context context = iconMenuSheet.context;
                // Here value is both the plural quantity and the number formatted into the title,
                // so a value of 3 selects the plural form for three and prints 3.
                iconMenuSheet.setTitle(context.getResources().getQuantityString(R.plurals.missing_icons_title, i, i), null);
                // The message count comes from the dialog state's counter, not from value, so the
                // two numbers can differ.
                SheetBuilder.addText(iconMenuSheet,
                        context.getString(R.string.missing_icons_message,
                                ((IconCounter) iconDialogState.data).getCount()),
                        false, 14);
                boolean z = ((SettingsState) iconDialogState.settings).enabled;
                SheetBuilder.addOption(iconMenuSheet, IconAction.REPLACE_MANUALLY,
                        context.getText(R.string.missing_icons_button_manual),
                        null, SheetBuilder.icon(R.drawable.ic_ip_act_edit),
                        null, null, false, false, null, null, 1012);
                // The icon-assistant option appears only while the settings flag is off, and then
                // sits between the manual and default options.
                if (!z) {
                    SheetBuilder.addOption(iconMenuSheet, IconAction.ENABLE_ICON_ASSISTANT,
                            context.getText(R.string.missing_icons_button_automatic_v2),
                            context.getText(R.string.reset_individual_icons_button_enable_icon_assistant),
                            SheetBuilder.icon(R.drawable.ic_ip_act_pen_tool),
                            null, null, false, false, null, null, 1008);
                }
                SheetBuilder.addOption(iconMenuSheet, IconAction.USE_DEFAULT_ICONS,
                        context.getText(R.string.missing_icons_button_do_not_replace),
                        null, SheetBuilder.icon(R.drawable.ic_ip_act_clear),
                        null, null, false, false, null, null, 1012);
                return Unit.INSTANCE;
            case 1:
                ((Requester) obj2).request((View) obj, i);
                return Unit.INSTANCE;
            case 2:
                // Inserts target's elements at position value and returns addAll's boolean instead
                // of Unit; value must lie between 0 and the list size.
                return ((List) obj).addAll(i, (Collection) obj2);
            default:
                LabelProvider labelProvider = (LabelProvider) obj2;
                SheetBuilder settingsChooserSheet = (SheetBuilder) obj;
                SheetBuilder.setTag(6, settingsChooserSheet, "dark_mode");
                Context context2 = settingsChooserSheet.context;
                settingsChooserSheet.setTitle(context2.getText(R.string.pref_background_color_mode), null);
                // Labels come from the provider by index, with index 2 used for always dark and 1
                // for always light; the hybrid option is added only when hybrid support is flagged
                // and uses a fixed string.
                CharSequence label0 = labelProvider.getLabel(0);
                SheetBuilder.addOption(settingsChooserSheet, DarkModeOption.DEFAULT, label0,
                        null, null, null, null, false, false, null, null, 1020);
                if (FlagConstants.HYBRID_SUPPORTED) {
                    CharSequence text = context2.getText(R.string.background_color_hybrid);
                    SheetBuilder.addOption(settingsChooserSheet, DarkModeOption.SYSTEM_AND_WALLPAPER,
                            text, null, null, null, null, false, false, null, null, 1020);
                }
                CharSequence label1 = labelProvider.getLabel(2);
                SheetBuilder.addOption(settingsChooserSheet, DarkModeOption.ALWAYS_DARK,
                        label1, null, null, null, null, false, false, null, null, 1020);
                CharSequence label2 = labelProvider.getLabel(1);
                SheetBuilder.addOption(settingsChooserSheet, DarkModeOption.ALWAYS_LIGHT,
                        label2, null, null, null, null, false, false, null, null, 1020);

                // Keeps each option from ALL_OPTIONS whose mode equals value and skips options
                // with a null mode; for a value of 2, only options with mode 2 are passed to
                // setOptions.
                ArrayList filteredOptions = new ArrayList();
                for (Object obj3 : DarkModeOption.ALL_OPTIONS) {
                    Integer mode = ((DarkModeOption) obj3).mode;
                    if (mode != null && mode.intValue() == i) {
                        filteredOptions.add(obj3);
                    }
                }
                settingsChooserSheet.setOptions(filteredOptions);
                CharSequence text2 = context2.getText(R.string.pref_use_black_as_dark_theme);
                CharSequence text3 = context2.getText(R.string.pref_use_black_as_dark_theme_summary);
                // The switch starts at the theme settings' current black-as-dark value, read from
                // the provider's data.
                boolean blackAsDark = ((dralalio.launcher.theming.ThemeSettings) labelProvider.data).blackAsDark;
                SheetBuilder.addSwitch(settingsChooserSheet, DarkModeOption.BLACK_AS_DARK,
                        text2, text3, null, null, blackAsDark, 440);
                return Unit.INSTANCE;
        }
    }
}
