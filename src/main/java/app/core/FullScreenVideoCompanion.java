/*
 * Creates a FullScreenVideoFragment and packs the title, update id, video url, changelog sections
 * and opening source into its arguments bundle.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;

/** Creates the full-screen video screen with the arguments it reads. */
public final class FullScreenVideoCompanion {
    public final FullScreenVideoFragment newInstance(int titleRes, String updateId, String videoUrl, ArrayList<ChangelogSection> sections, String openedFrom) {
        // These keys must match the ones the fragment reads, and the sections are stored as a
        // parcelable list.
        Bundle args = new Bundle();
        args.putInt("arg_title", titleRes);
        args.putString("arg_update_id", updateId);
        args.putString("arg_video_url", videoUrl);
        args.putParcelableArrayList("arg_sections", sections);
        args.putString("arg_opened_from", openedFrom);
        FullScreenVideoFragment fragment = new FullScreenVideoFragment();
        // Arguments survive fragment recreation, which constructor fields would not.
        fragment.setArguments(args);
        return fragment;
    }
}
