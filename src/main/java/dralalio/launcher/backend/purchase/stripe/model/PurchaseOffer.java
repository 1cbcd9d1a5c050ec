package dralalio.launcher.backend.purchase.stripe.model;

import app.core.FieldlessSerializer;

import kotlinx.serialization.KSerializer;

/** A purchase offer; no caller reads a field of it, so it has none. */
public final class PurchaseOffer {
    public static final Companion Companion = new Companion();

    public static final class $serializer {
        public static final KSerializer INSTANCE = new FieldlessSerializer("dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer", PurchaseOffer::new);

        private $serializer() {
        }
    }

    public static final class Companion {
        public KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
