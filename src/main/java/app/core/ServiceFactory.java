/*
 * Hands out one value per kind from a single Function0: a navigation entry, options, one-shot
 * service lists, a cache, kotlinx.serialization serializers for maps, enums and theme types,
 * compiled patterns, counters, or Unit. The kind is fixed at construction, and every call of
 * invoke rebuilds or refetches the value for that kind.
 */
package app.core;

import kotlin.sequences.SequencesKt;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

import kotlinx.serialization.internal.StringSerializer;

import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.jvm.functions.Function0;

import android.util.LruCache;

import dralalio.launcher.backend.analytics.singular.model.SingularEventParameters;
import dralalio.launcher.backend.analytics.singular.model.SingularRequestContext;
import dralalio.launcher.backend.takeout.model.TakeoutRequestErrorResponse;
import dralalio.launcher.onboarding.flow_engine.variantbaking.persistence.StoredBakedVariants;
import dralalio.launcher.theming.sharing.SharedTheme;
import dralalio.launcher.theming.sharing.SharedTheme$IconPack$External;
import dralalio.launcher.theming.sharing.SharedTheme$IconPack$Niagara;
import dralalio.launcher.theming.sharing.SharedTheme$IconPack$System;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.regex.Pattern;

public final class ServiceFactory implements Function0 {
    /**
     * Picks the invoke branch; kinds 0 to 28 have cases, and any other value takes the default.
     */
    public final int kind;

    public ServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit emptyResult = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Route key secret_commands, titled Secret commands.
                NavConfig navConfig = new NavConfig(0, "Secret commands", "secret_commands", 0L, 0, 57);

                return new NavEntry(navConfig);
            case 1:
                return new IntOption(68);
            case 2:
                // Kind 2 yields null, while kinds 3 and 26 yield the shared Unit instance.
                return null;
            case 3:
                return emptyResult;
            case 4: {
                Iterator iterator;
                // Any failure while building the list is rethrown as ServiceConfigurationError,
                // with the original error kept as its cause.
                try {
                    iterator = Arrays.asList(new ItemModel()).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                // constrainOnce makes the sequence single-use, and toList drains it at once, so
                // callers get an ordinary list, here holding one ItemModel.
                return SequencesKt.toList(SequencesKt.constrainOnce(SequencesKt.asSequence(iterator)));
            }
            case 5: {
                Iterator iterator;
                try {
                    // Kind 5 follows the same path but with an empty array, so it returns an empty
                    // list.
                    iterator = Arrays.asList(new ExtensionProvider[0]).iterator();
                } catch (Throwable e4) {
                    throw new ServiceConfigurationError(e4.getMessage(), e4);
                }
                return SequencesKt.toList(SequencesKt.constrainOnce(SequencesKt.asSequence(iterator)));
            }
            case 6:
                // Without a sizeOf override each entry counts as 1, so the cache holds at most 64
                // entries.
                return new LruCache(64);
            case 7:
                // A map serializer with String keys and EntrySerializer values.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, EntrySerializer.INSTANCE);
            case 8:
                return new Registry();
            case 9:
                SharedTheme.Companion companion = SharedTheme.Companion;
                // Kind 9 returns the TextColor serializer, and kinds 10, 11 and 13 all return the
                // IconShape serializer.
                return TextColor.Companion.serializer();
            case 10:
                SharedTheme$IconPack$External.Companion companion2 = SharedTheme$IconPack$External.Companion;
                return IconShape.Companion.serializer();
            case 11:
                SharedTheme$IconPack$Niagara.Companion companion3 = SharedTheme$IconPack$Niagara.Companion;
                return IconShape.Companion.serializer();
            case 12:
                // The serial names pair with IconShape.values() by position, so the three names
                // must follow the enum's declaration order; each entry has a null annotation
                // array.
                return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.theming.sharing.SharedTheme.IconPack.Shape", IconShape.values(), new String[]{"circle", "squircle", "rounded_square"}, new Annotation[][]{null, null, null});
            case 13:
                SharedTheme$IconPack$System.Companion companion4 = SharedTheme$IconPack$System.Companion;
                return IconShape.Companion.serializer();
            case 14:
                // Same pairing for TextColor: the first constant is named light and the second
                // dark.
                return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.theming.sharing.SharedTheme.TextColor", TextColor.values(), new String[]{"light", "dark"}, new Annotation[][]{null, null});
            case 15:
                // Each of the 16 bytes is shifted by a running key that is updated as key*71 mod
                // 37 before each use, for example 246 becomes 2 and then 31; the result is decoded
                // as UTF-8.
                byte[] encrypted = {86, 14, 49, 91, 100, 82, 86, 79, 73, 114, 74, 93, 90, 31, 41, 53};
                int key = 0xF6;
                for (int i = 0; i < 16; i++) {
                    key = key * 0x47 % 37;
                    encrypted[i] = (byte) ((encrypted[i] + key) % 256);
                }
                return new String(encrypted, Charsets.UTF_8);
            case 16:
                SingularEventParameters.Companion companion5 = SingularEventParameters.Companion;
                // Kind 16 maps String keys to EventValueSerializer values, while kinds 17 and 19
                // map String keys to String values.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, EventValueSerializer.INSTANCE);
            case 17:
                SingularEventParameters.Companion companion6 = SingularEventParameters.Companion;
                StringSerializer referrerSource = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(referrerSource, referrerSource);
            case 18:
                SingularRequestContext.Companion companion9 = SingularRequestContext.Companion;
                return new IndexedSerializer(1);
            case 19:
                StoredBakedVariants.Companion companion7 = StoredBakedVariants.Companion;
                StringSerializer referrerSource2 = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(referrerSource2, referrerSource2);
            case 20:
                // Matches one or more whitespace characters in a row.
                return Pattern.compile("\\s+");
            case 21:
                // Matches printf-style specifiers: an optional argument index, flags, width,
                // precision and a conversion letter; %2$-5.1f gives the groups 2, -, 5, 1 and f.
                return new Regex("%(?:([1-9][0-9]*)\\$)?([-#+ 0,(]*)([0-9]+)?(?:\\.([0-9]+))?([a-zA-Z])");
            case 22:
                return new FloatCompare(0.0f);
            case 23:
                TakeoutErrorCode[] values = TakeoutErrorCode.values();
                // Serial name TakeoutRequestError over every TakeoutErrorCode constant.
                return new EnumSerializer("dralalio.launcher.backend.takeout.model.TakeoutRequestError", values);
            case 24:
                TakeoutRequestErrorResponse.Companion companion8 = TakeoutRequestErrorResponse.Companion;
                return TakeoutErrorCode.Companion.serializer();
            case 25:
                // Kind 25 records the link-click event as a side effect, then returns Unit.
                AnalyticsEvents.log(EventKey.Companion, "terms_migration_clicked_links");
                return emptyResult;
            case 26:
                return emptyResult;
            case 27:
                return NameSource.INSTANCE;
            case 28:
                // Kind 28 and the default both return a new counter that starts at zero.
                return new LongCounter(0L);
            default:
                return new LongCounter(0L);
        }
    }
}
