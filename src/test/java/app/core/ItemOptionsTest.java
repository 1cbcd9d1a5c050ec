/*
 * Unit tests for AppOptionsPresenter.addActions, which appends an app's options to a
 * caller-supplied list. Each case builds a presenter around one AppItem, with most collaborators
 * left null, and an ItemStateImpl whose favorites and blacklist sets are filled per test. The
 * tests check the exact order of option types for a normal app, a favorited system app and a
 * hidden system app.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemOptionsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private AppOptionsPresenter presenter(AppItem item, ItemStateImpl state) {
        // The model targets a FolderTarget built from the app under test, and the Installer shares
        // that model.
        LauncherModel model = new LauncherModel(new FolderTarget(item), null);
        return new AppOptionsPresenter(null, model, null, new ItemActionDispatcher(this.context), null, null, null, null, null, null,
                null, null, null, null, null, this.context.getSharedPreferences("options", 0), null, this.context, state, null,
                null, new Installer(null, model, null, new ItemActionDispatcher(this.context)), null, null, null, null, null, null,
                new ActionFactory(), null);
    }

    private static AppItem app(String packageName, boolean system) {
        // The AppItem wraps an UninstallRequest for the package's Main component and the current
        // user, and the system flag is set directly on it.
        AppItem item = new AppItem(new UninstallRequest(new ComponentName(packageName, packageName + ".Main"), Process.myUserHandle()));
        item.isSystemApp = system;
        return item;
    }

    /**
     * addActions may add both AppOption and ActionItem entries, so the type is read from either;
     * any other entry type throws ClassCastException.
     */
    private static List<ActionType> types(List options) {
        ArrayList<ActionType> types = new ArrayList<>();
        for (Object option : options) {
            types.add(option instanceof AppOption ? ((AppOption) option).type : ((ActionItem) option).type);
        }
        return types;
    }

    @Test
    public void normalAppOffersUninstallAndSystemAppOffersHidingInstead() {
        AppItem mail = app("com.example.mail", false);
        ArrayList normal = new ArrayList();
        presenter(mail, new ItemStateImpl()).addActions(mail, normal);
        // A normal app gets UNINSTALL second, and the advanced hide option follows
        // EDIT_ICON_OR_NAME.
        assertEquals(Arrays.asList(ActionType.APP_INFO, ActionType.UNINSTALL, ActionType.EDIT_ICON_OR_NAME,
                ActionType.BLACKLIST_ADD_ADVANCED, ActionType.FAVORITES_ADD, ActionType.ADD_TO_CATEGORY), types(normal));

        AppItem phone = app("com.android.phone", true);
        ItemStateImpl state = new ItemStateImpl();
        // Being in favorites turns FAVORITES_ADD into FAVORITES_EDIT; being a system app drops
        // UNINSTALL and uses BLACKLIST_ADD in place of the advanced variant.
        state.favorites.add(phone);
        ArrayList system = new ArrayList();
        presenter(phone, state).addActions(phone, system);
        assertEquals(Arrays.asList(ActionType.APP_INFO, ActionType.EDIT_ICON_OR_NAME, ActionType.BLACKLIST_ADD,
                ActionType.FAVORITES_EDIT, ActionType.ADD_TO_CATEGORY), types(system));
    }

    @Test
    public void hiddenSystemAppExplainsWhyItCannotBeUninstalled() {
        AppItem phone = app("com.android.phone", true);
        ItemStateImpl state = new ItemStateImpl();
        // A blacklisted system app gets NO_UNINSTALL in the uninstall slot, BLACKLIST_REMOVE, and
        // a FAVORITES_ADD_FROM_BLACKLIST entry.
        state.blacklist.add(phone);
        ArrayList options = new ArrayList();
        presenter(phone, state).addActions(phone, options);
        assertEquals(Arrays.asList(ActionType.APP_INFO, ActionType.NO_UNINSTALL, ActionType.EDIT_ICON_OR_NAME,
                ActionType.BLACKLIST_REMOVE, ActionType.FAVORITES_ADD_FROM_BLACKLIST, ActionType.ADD_TO_CATEGORY), types(options));
    }
}
