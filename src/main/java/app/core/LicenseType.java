/*
 * Pro licence types. The serializer is created on the first Companion.serializer() call through a
 * publication-mode Lazy over IndexedValueFactory(20), and later calls reuse it.
 */
package app.core;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

/** Pro licence type; serial names "lifetime" and "yearly" (IndexedValueFactory index 20). */
public enum LicenseType {
    LIFETIME,
    YEARLY;

    public static final Lazy lazySerializer = LazyFactory.lazy(2, new IndexedValueFactory(20));
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public KSerializer serializer() {
            return (KSerializer) LicenseType.lazySerializer.getValue();
        }
    }
}
