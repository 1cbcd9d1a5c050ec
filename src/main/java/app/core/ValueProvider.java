/*
 * Function0 whose invoke switches on the variant fixed at construction and returns the object for
 * that case. The cases cover kotlinx serializers (weather-condition lists, date-time units,
 * SharedStyle, icon packs, icon shapes and string maps), Android measure formatters, a grayscale
 * color filter, SQLite methods found by reflection, and small holders. Cases 17 and 18 return null
 * instead of throwing when a reflective lookup fails. Case 25 always throws. Every int outside 0
 * to 28, negatives included, reaches the icon-shape enum serializer.
 */
package app.core;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.icu.text.MeasureFormat;
import android.os.CancellationSignal;

import dralalio.launcher.ataglance.SharedStyle;
import dralalio.launcher.backend.weather.model.WeatherCondition;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

// Supplies a lazily created value; the variant selects which one.
public final class ValueProvider implements Function0 {
    /**
     * Values 0 to 28 choose named cases; any other int goes to the default branch.
     */
    public final int variant;

    public ValueProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Serializes a list of WeatherCondition through its generated serializer; case 26
                // builds the same serializer.
                return new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE);
            case 1:
                // The subclass and serializer arrays line up by index: DayBased at 0 and
                // MonthBased at 1 each pair with the serializer in the same slot.
                KClass kClass = Reflection.getOrCreateKotlinClass(DateTimeUnit.DateBased.class);

                KClass[] argumentClasses = new KClass[2];
                argumentClasses[0] = Reflection.getOrCreateKotlinClass(DateTimeUnit.DayBased.class);
                argumentClasses[1] = Reflection.getOrCreateKotlinClass(DateTimeUnit.MonthBased.class);

                KSerializer[] typeArguments = new KSerializer[2];
                typeArguments[0] = DayBasedDateTimeUnitSerializer.INSTANCE;
                typeArguments[1] = MonthBasedDateTimeUnitSerializer.INSTANCE;

                return new SealedClassSerializer("kotlinx.datetime.DateTimeUnit.DateBased", kClass, argumentClasses, typeArguments);
            case 2:
                KClass kClass2 = Reflection.getOrCreateKotlinClass(DateTimeUnit.class);

                // Adds TimeBased as a third subclass; the subclass at each index is still paired
                // with the serializer at that same index.
                KClass[] sealedSubclasses = new KClass[3];
                sealedSubclasses[0] = Reflection.getOrCreateKotlinClass(DateTimeUnit.DayBased.class);
                sealedSubclasses[1] = Reflection.getOrCreateKotlinClass(DateTimeUnit.MonthBased.class);
                sealedSubclasses[2] = Reflection.getOrCreateKotlinClass(DateTimeUnit.TimeBased.class);

                KSerializer[] subclassSerializers = new KSerializer[3];
                subclassSerializers[0] = DayBasedDateTimeUnitSerializer.INSTANCE;
                subclassSerializers[1] = MonthBasedDateTimeUnitSerializer.INSTANCE;
                subclassSerializers[2] = TimeBasedDateTimeUnitSerializer.INSTANCE;

                return new SealedClassSerializer("kotlinx.datetime.DateTimeUnit", kClass2, sealedSubclasses, subclassSerializers);
            case 3:
                // Passed as the descriptor's type-parameter list, so that list is empty.
                final SerialDescriptor[] descriptorArray = new SerialDescriptor[0];
                final String serialName = "kotlinx.datetime.DayBased";

                // The name is a non-blank constant, so the builder branch is the one that runs.
                if (StringUtils.isBlank(serialName)) {
                    CoroutineGuard.throwIllegalArgument("Blank serial names are prohibited");
                    return null;
                } else {
                    ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
                    // Declares one element, days, that is required rather than optional, uses the
                    // Int descriptor and has no annotations.
                    builder.element("days", IntSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
                    StructureKind.CLASS kind = StructureKind.CLASS.INSTANCE;
                    // The builder is read after the element is added, so the count is 1.
                    int size = builder.getElementNames$kotlinx_serialization_core().size();
                    List descriptors = ArraysKt.toList(descriptorArray);
                    return new SerialDescriptorImpl(serialName, kind, size, descriptors, builder);
                }
            case 4:
                return SharedStyle.Companion.serializer();
            case 5:
                return SharedStyle.Companion.serializer();
            case 6:
                // Minute 0 on a fixed date; TimeDefaults.HOUR must be between 0 and 23, or
                // LocalDateTime.of throws DateTimeException.
                return LocalDateTime.of(2018, 8, 30, TimeDefaults.HOUR, 0);
            case 7:
                // The default locale is read on each call, so a later change to the locale affects
                // only formatters created after it.
                return MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.WIDE);
            case 8:
                return MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.NARROW);
            case 9:
                return new IndexedProvider(1);
            case 10:
                return ValueFactory.of(Boolean.FALSE);
            case 11:
                return new AtomicBoolean();
            case 12:
                // grayscaleMatrix starts as the identity matrix; desaturationMatrix becomes a
                // zero-saturation matrix on the next line.
                ColorMatrix grayscaleMatrix = new ColorMatrix();
                ColorMatrix desaturationMatrix = new ColorMatrix();
                desaturationMatrix.setSaturation(0.0F);

                float[] values = grayscaleMatrix.getArray();
                float r = 0.5F;
                float g = 0.5F;
                float b = 0.5F;
                // In the 4x5 row-major array, indices 0, 6 and 12 scale red, green and blue, and
                // indices 4, 9 and 14 add to them. Each channel c becomes 0.5*c + 127.5, so 0 maps
                // to 127.5 and 255 stays 255.
                values[0] = r;
                values[6] = g;
                values[12] = b;
                values[4] = r * 255.0F;
                values[9] = g * 255.0F;
                values[14] = b * 255.0F;

                // preConcat applies the brightening matrix before desaturation. For example, black
                // first becomes 127.5 in each channel, then stays that mid gray.
                desaturationMatrix.preConcat(grayscaleMatrix);
                return new ColorMatrixColorFilter(desaturationMatrix);
            case 13:
                // Map serializer with String keys and String values, decoded into a LinkedHashMap
                // that keeps entry order.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 14:
                return SharedStyle.Companion.serializer();
            case 15:
                return SharedStyle.Companion.serializer();
            case 16:
                return Unit.INSTANCE;
            case 17:
                try {
                    // Any Throwable during lookup or setAccessible, such as NoSuchMethodException,
                    // leads to null instead of an exception.
                    Method m = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    m.setAccessible(true);
                    return m;
                } catch (Throwable t) {
                    return null;
                }
            case 18:
                try {
                    // Reads the method stored in SupportDatabase.threadSessionMethod; if it is
                    // null, no lookup is attempted.
                    Method m = (Method) SupportDatabase.threadSessionMethod.getValue();
                    if (m == null) return null;
                    // beginTransaction is looked up on the class that the session method returns.
                    Class<?> retType = m.getReturnType();
                    if (retType == null) return null;
                    Class<?>[] params = new Class[4];
                    params[0] = Integer.TYPE;
                    params[1] = SQLiteTransactionListener.class;
                    // Reuses Integer.TYPE, so the signature looked up is (int,
                    // SQLiteTransactionListener, int, CancellationSignal).
                    params[2] = params[0];
                    params[3] = CancellationSignal.class;
                    return retType.getDeclaredMethod("beginTransaction", params);
                } catch (Throwable t) {
                    return null;
                }
            case 19:
                return new InstanceHolder();
            case 20:
                return new IndexedProvider(1);
            case 21:
                return new IndexedProvider(1);
            case 22:
                return Unit.INSTANCE;
            case 23:
                return SharedStyle.Companion.serializer();
            case 24:
                return SharedStyle.Companion.serializer();
            case 25:
                // This variant never returns a value; each invoke throws IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 26:
                return new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE);
            case 27:
                String[] enabledPackages = { "dralalio.launcher", "rk.android.app.shortcutmaker", "rk.android.app.themedicons" };
                // Membership in this set of three package names is an exact string match.
                return SetsKt.setOf(enabledPackages);
            case 28:
                return IconPackItem.Companion.serializer();
            default:
                // Serial names are matched to IconShape.values() by position, so their order must
                // follow the enum's declaration order. The null rows mean no constant carries
                // extra annotations.
                String[] serialNames = { "circle", "squircle", "rounded_square" };
                return EnumsKt.createMarkedEnumSerializer("dralalio.launcher.icon.IconShape", IconShape.values(), serialNames,
                        new Annotation[][]{null, null, null});
        }
    }
}
