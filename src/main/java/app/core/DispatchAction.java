/*
 * When invoked, reads the theme settings through the controller's label provider and opens a sheet
 * on the invoking sheet's context. The click handler it installs edits that same ThemeSettings
 * object, then saves it and applies it. kind is stored, but every call takes this path.
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Item click bodies by kind; kind 20 opens the dark-mode chooser of the global settings, the stored
 * mode checked. A picked mode and the black switch are stored (ThemeSettings.save), and the screen
 * takes that look.
 */
public final class DispatchAction implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public DispatchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object sheet) {
        GlobalSettingsController settings = (GlobalSettingsController) this.target;
        LabelProvider labels = (LabelProvider) settings.darkModeLabels;
        dralalio.launcher.theming.ThemeSettings theme = (dralalio.launcher.theming.ThemeSettings) labels.data;
        // A stored 0 stands for the default, so the chooser shows DEFAULT's own mode as checked.
        ResultDispatcher chooser = new ResultDispatcher(theme.getDarkMode() == 0 ? DarkModeOption.DEFAULT.mode : theme.getDarkMode(), labels, 3);
        SheetBuilder.present(((LauncherSheet) sheet).builder.context, (Function1<Object, Object>) builder -> {
            chooser.invoke(builder);
            SheetBuilder.setOnItemClick((SheetBuilder) builder, (Function1<Object, Object>) key -> {
                // The black option toggles a separate switch and leaves the stored mode as it is.
                if (key == DarkModeOption.BLACK_AS_DARK) {
                    theme.blackAsDark = !theme.blackAsDark;
                } else {
                    DarkModeOption option = (DarkModeOption) key;
                    // Picking DEFAULT stores 0, the reverse of the mapping above, so the default
                    // is kept as default rather than fixed to one mode.
                    theme.darkMode = option == DarkModeOption.DEFAULT ? 0 : option.mode;
                }
                theme.save(settings.context);
                // apply needs an AppCompatActivity; with any other context the choice is only
                // saved.
                if (settings.context instanceof AppCompatActivity) {
                    theme.apply((AppCompatActivity) settings.context);
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
