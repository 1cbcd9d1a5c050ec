package app.core;

import android.content.Context;

import dralalio.launcher.theming.sharing.SharedTheme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Themes click (index 22): saves the current theme as a new user theme file, numbered after the existing ones. */
public final class IndexedLambda implements ClickAction {
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }

    @Override
    public boolean handleClick(PreferenceItem item, ClickEvent event) {
        Context context = event.view.getContext();
        File dir = ThemeStore.userThemesDir(context);
        dir.mkdirs();
        String[] existing = dir.list();
        File theme = new File(dir, "theme_" + ((existing != null ? existing.length : 0) + 1) + ".json");
        try (FileOutputStream out = new FileOutputStream(theme)) {
            out.write(SharedTheme.current(context).toJson().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            ActivityAndErrorUtils.showErrorToast(e, context);
        }
        return false;
    }
}
