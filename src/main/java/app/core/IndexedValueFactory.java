/*
 * Supplies a lazily built value chosen by a fixed index. Each instance keeps its index, and invoke
 * switches on it to return a serializer, a marker or default value, a size spec, an agent string,
 * or a list of keyed provider definitions. Apart from singletons and INSTANCE values, each call
 * builds new objects. Cases 22 and 23 read StateFlowHolder and nest this class, using an instance
 * with index 4 as the factory for each provider.
 */
package app.core;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import android.os.Build;

import dralalio.launcher.ataglance.ClockStyleData;
import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer;
import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData;
import dralalio.launcher.themes.PredefinedThemesFont$Default;
import dralalio.launcher.themes.PredefinedThemesFont$Pro;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public final class IndexedValueFactory implements Function0 {
    /**
     * Picks the branch in invoke; any value outside 0 to 28, negatives included, falls to the
     * default list serializer.
     */
    public final int index;

    public IndexedValueFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Object cachedValue;
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return DefaultValue.INSTANCE;
            case 1:
                // Indexes 1 and 28 both return Unit, and index 26 returns null, so callers must
                // accept a null result.
                return unit;
            case 2:
                // Starts from 0, then sets damping 0.75 and stiffness 200, so the returned spec
                // already holds both values.
                SizeSpec sizeSpec = new SizeSpec(0.0f);
                sizeSpec.setDampingRatio(0.75f);
                sizeSpec.setStiffness(200.0f);
                return sizeSpec;
            case 3:
                AgentInfo agentInfo = new AgentInfo();
                Integer num = Build.VERSION.SDK_INT;
                String str = Build.MANUFACTURER;
                // For example, with SDK 34 and manufacturer M the parts are "NL/" plus agentInfo,
                // "SDK/34" and "MF/M", joined with a single space. A null manufacturer leaves a
                // null third part, not "MF/null".
                String manufacturerPart = str != null ? "MF/".concat(str) : null;
                return JoinHelper.join(new String[]{"NL/" + agentInfo, "SDK/" + num, manufacturerPart}, " ", null, 62);
            case 4:
                // Each call wraps a fresh AgentFactory, so separate invocations never share one
                // lazy holder.
                return new LazyValue(new LazyHolder(new AgentFactory()));
            case 5:
                // Indexes 5 and 18 build the same kind of value from Boolean.FALSE.
                cachedValue = ValueFactory.of(Boolean.FALSE);
                return cachedValue;
            case 6:
                return new EnumSerializer("dralalio.launcher.ataglance.clock.HorizontalClockAlignment", HorizontalClockAlignment.values());
            case 7:
                // Indexes 7 and 8 return the same serializer, as do 10 and 16 with
                // IndexedSerializer(1).
                return ClockStyleData.Companion.serializer();
            case 8:
                return ClockStyleData.Companion.serializer();
            case 9:
                return new EmptyDescriptor();
            case 10:
                return new IndexedSerializer(1);
            case 11:
                return new ObjectSerializer("default", PredefinedThemesFont$Default.INSTANCE, new Annotation[0]);
            case 12:
                return new ObjectSerializer("neo", PredefinedThemesFont$Pro.INSTANCE, new Annotation[0]);
            case 13:
                return new IndexedSerializer(0);
            case 14:
                return new IndexedSerializer(2);
            case 15:
                return new IndexedSerializer(3);
            case 16:
                return new IndexedSerializer(1);
            case 17:
                return new LinkedHashMapSerializer(LicenseType.Companion.serializer(), PurchaseOffer.$serializer.INSTANCE);
            case 18:
                cachedValue = ValueFactory.of(Boolean.FALSE);
                return cachedValue;
            case 19:
                cachedValue = ValueFactory.of(ReferenceMode.NONE);
                return cachedValue;
            case 20:
                // Serial names are matched to LicenseType.values() by position, so the first
                // constant is written as "lifetime" and the second as "yearly". The two null
                // entries mean neither constant carries annotations.
                return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.backend.purchase.stripe.model.ProLicenseType", LicenseType.values(), new String[]{"lifetime", "yearly"}, new Annotation[][]{null, null});
            case 21:
                return LicenseType.Companion.serializer();
            case 22:
                // Reads the current primary list and sorts it with IntMapper(8). sortedWith
                // returns a new list, so the held state is not reordered.
                List<ItemModel> items = CollectionsKt.sortedWith((List) StateFlowHolder.primary.getValue(), new IntMapper(8));

                ArrayList arrayList = new ArrayList();
                for (ItemModel itemModel : items) {
                    // Each element adds one KeyedValue keyed by the ViewModelType class, with a
                    // provider that builds through index 4. An empty list gives an empty result.
                    ProviderDefinition definition = new ProviderDefinition(new IndexedValueFactory(4), null, 6);
                    KClass classKey = Reflection.getOrCreateKotlinClass(ViewModelType.class);
                    arrayList.add(new KeyedValue(definition, classKey));
                }
                return arrayList;

            case 23:
                // Same as case 22, but over the secondary list and sorted with IntMapper(9).
                List<ItemModel> others = CollectionsKt.sortedWith((List) StateFlowHolder.secondary.getValue(), new IntMapper(9));
                ArrayList result = new ArrayList();
                if (others.size() <= 0) {
                    return result;
                }
                // One entry per sorted secondary item, built as case 22 builds the primary ones.
                for (ItemModel itemModel : others) {
                    result.add(new KeyedValue(new ProviderDefinition(new IndexedValueFactory(4), null, 6), Reflection.getOrCreateKotlinClass(ViewModelType.class)));
                }
                return result;

            case 24:
                // Map with string keys and string values.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 25:
                return new EmptyDataFactory();
            case 26:
                return null;
            case 27:
                return new ZeroIndexHolder(0);
            case 28:
                return unit;
            default:
                return new ArrayListSerializer(SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData.$serializer.INSTANCE);
        }
    }
}
