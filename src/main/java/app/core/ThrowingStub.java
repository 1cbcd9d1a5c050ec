package app.core;

import java.util.function.BiConsumer;

/**
 * BiConsumer whose accept never returns normally. It always throws what ErrorFactory builds from the
 * disposer and ignores fieldValue. It is shared through INSTANCE.
 */
public final class ThrowingStub implements BiConsumer {
    public static final ThrowingStub INSTANCE = new ThrowingStub();

    static {
        // Every local holds Marker.class. Together with the outer call they make eleven binds: the
        // innermost wraps IntBox(1), and each withIndex adds the next index outward.
        Class<Marker> markerClass0 = Marker.class;
        Class<Marker> markerClass1 = Marker.class;
        Class<Marker> markerClass2 = Marker.class;
        Class<Marker> markerClass3 = Marker.class;
        Class<Marker> markerClass4 = Marker.class;
        Class<Marker> markerClass5 = Marker.class;
        Class<Marker> markerClass6 = Marker.class;
        Class<Marker> markerClass7 = Marker.class;
        Class<Marker> markerClass8 = Marker.class;
        Class<Marker> markerClass9 = Marker.class;
        // Binds the marker type to the entries with indices 1 to 11
        Registry.register(Registry.bind(Marker.class,
                Registry.withIndex(Registry.bind(markerClass9,
                Registry.withIndex(Registry.bind(markerClass8,
                Registry.withIndex(Registry.bind(markerClass7,
                Registry.withIndex(Registry.bind(markerClass6,
                Registry.withIndex(Registry.bind(markerClass5,
                Registry.withIndex(Registry.bind(markerClass4,
                Registry.withIndex(Registry.bind(markerClass3,
                Registry.withIndex(Registry.bind(markerClass2,
                Registry.withIndex(Registry.bind(markerClass1,
                Registry.withIndex(Registry.bind(markerClass0,
                new IntBox(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void accept(Object disposer, Object fieldValue) {
        throw ErrorFactory.newError(disposer);
    }
}
