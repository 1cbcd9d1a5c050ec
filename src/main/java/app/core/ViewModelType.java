package app.core;

/** Type under which IndexedValueFactory registers its index-4 value. */
public interface ViewModelType {
}
