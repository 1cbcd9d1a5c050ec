package app.core;

/** Definitions of the study, feed and store screens and the study-event settings, by index. */
public final class IndexedProvider implements Definition {
    public final int index;

    public IndexedProvider(int index) {
        this.index = index;
    }

    @Override
    public Object create() {
        switch (this.index) {
            case 0: return new StudyScreen();
            case 1: return new FeedScreen();
            case 2: return new StoreScreen();
            case 3: return new MigrationConfig();
            default: throw new IllegalArgumentException("No definition at index " + this.index);
        }
    }
}
