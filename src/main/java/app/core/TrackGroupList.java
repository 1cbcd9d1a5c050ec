package app.core;

import java.util.ArrayList;

/**
 * The media's track groups (TrackGroupInfo).
 */
public final class TrackGroupList extends ArrayList<TrackGroupInfo> {
}
