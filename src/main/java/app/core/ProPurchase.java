/*
 * Opens the changelog over the clicked view's activity. Each release note becomes a section under
 * the changelog title, and a full-screen video fragment showing them is added over the activity's
 * content.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

/** Opens the changelog: the full-screen video with the release notes as its sections, over the clicked view's screen. */
public final class ProPurchase implements Runnable {
    public final List sections;
    public final AdvancedSettingsScreen screen;
    public final View view;
    public final int type;

    public ProPurchase(List sections, AdvancedSettingsScreen screen, View view, int type) {
        this.sections = sections;
        this.screen = screen;
        this.view = view;
        this.type = type;
    }

    @Override
    public void run() {
        // The view must live in a FragmentActivity, or the cast fails.
        FragmentActivity activity = (FragmentActivity) this.view.getContext();
        ArrayList<ChangelogSection> changelog = new ArrayList<>();
        for (Object notes : this.sections) {
            changelog.add(new ChangelogSection(activity.getString(R.string.pref_changelog), notes.toString()));
        }
        FullScreenVideoFragment fragment = FullScreenVideoFragment.Companion.newInstance(R.string.pref_changelog, "release_notes",
                activity.getString(R.string.changelog_video_url), changelog, "settings");
        // add() stacks the fragment over the existing content instead of replacing it; commit()
        // schedules the transaction rather than running it at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
