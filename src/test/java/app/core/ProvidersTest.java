/*
 * Tests of the index-keyed providers ValueProvider, IndexedValueFactory, ServiceFactory and
 * DefaultProvider, which return serializers, descriptors and small ready-made objects, plus
 * SuspendStep. Most checks round-trip values through kotlinx.serialization's default Json. encode
 * and decode cast the untyped provider result to KSerializer, so a wrong index fails with a cast
 * or serialization error. One test sets the static StateFlowHolder flows and resets both to empty
 * lists in finally.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Build;

import dralalio.launcher.ataglance.ClockStyleData;
import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.themes.PredefinedThemesFont$Default;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.datetime.DateTimeUnit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    private static String encode(Object serializer, Object value) {
        return Json.Default.encodeToString((KSerializer) serializer, value);
    }

    private static Object decode(Object serializer, String json) {
        return Json.Default.decodeFromString((KSerializer) serializer, json);
    }

    @Test
    public void valueProviderSerializersReadAndWrite() {
        List conditions = Collections.singletonList(new WeatherCondition("clear sky", 800, "01d"));
        // Index 0 encodes the condition list and index 26 decodes it again. The JSON fields come
        // out in the order description, id, icon.
        String json = encode(new ValueProvider(0).invoke(), conditions);
        assertEquals("[{\"description\":\"clear sky\",\"id\":800,\"icon\":\"01d\"}]", json);
        assertEquals(conditions, decode(new ValueProvider(26).invoke(), json));

        // Icon shapes use lowercase snake-case names in JSON, for example ROUNDED_SQUARE →
        // "rounded_square".
        assertEquals("\"rounded_square\"", encode(IconShape.Companion.serializer(), IconShape.ROUNDED_SQUARE));
        assertSame(IconShape.SQUIRCLE, decode(new ValueProvider(42).invoke(), "\"squircle\""));

        Object dateBased = new ValueProvider(1).invoke();
        // A round trip through the same serializer must give back the same DateTimeUnit.
        assertEquals(DateTimeUnit.Companion.getMONTH(), decode(dateBased, encode(dateBased, DateTimeUnit.Companion.getMONTH())));
        Object units = new ValueProvider(2).invoke();
        assertEquals(DateTimeUnit.Companion.getHOUR(), decode(units, encode(units, DateTimeUnit.Companion.getHOUR())));

        SerialDescriptor dayBased = (SerialDescriptor) new ValueProvider(3).invoke();
        assertEquals("kotlinx.datetime.DayBased", dayBased.getSerialName());
        assertEquals(1, dayBased.getElementsCount());
        assertEquals("days", dayBased.getElementName(0));
    }

    @Test
    public void indexedValueFactoryValues() {
        String agent = (String) new IndexedValueFactory(3).invoke();
        // The agent string is "NL/1.0", then the SDK level, then the manufacturer.
        assertEquals("NL/1.0 SDK/" + Build.VERSION.SDK_INT + " MF/" + Build.MANUFACTURER, agent);

        SizeSpec spring = (SizeSpec) new IndexedValueFactory(2).invoke();
        assertEquals(0.75f, spring.dampingRatio, 0f);
        assertEquals(200.0f, spring.stiffness, 0f);

        assertEquals("\"yearly\"", encode(LicenseType.Companion.serializer(), LicenseType.YEARLY));
        // A map keyed by LicenseType encodes as a JSON object with the lowercase key. A
        // PurchaseOffer built with defaults encodes as {}.
        assertEquals("{\"lifetime\":{}}", encode(new IndexedValueFactory(17).invoke(), Collections.singletonMap(LicenseType.LIFETIME, new PurchaseOffer())));

        assertEquals("{}", encode(new IndexedValueFactory(11).invoke(), PredefinedThemesFont$Default.INSTANCE));
        assertEquals("neo", ((KSerializer) new IndexedValueFactory(12).invoke()).getDescriptor().getSerialName());

        ClockStyleData style = new ClockStyleData(HorizontalClockAlignment.CENTER);
        String json = encode(new IndexedValueFactory(7).invoke(), style);
        // Enum values keep their constant name, "CENTER", in JSON.
        assertEquals("{\"alignment\":\"CENTER\"}", json);
        assertEquals(style, decode(new IndexedValueFactory(8).invoke(), json));
        try {
            // alignment is required, so an empty object must fail to decode.
            decode(ClockStyleData.Companion.serializer(), "{}");
            fail();
        } catch (SerializationException expected) {
        }
    }

    @Test
    public void indexedValueFactoryDefinitionsFollowTheLists() {
        ItemModel late = new ItemModel();
        // The item with a load priority of 5 is placed first in the primary flow's list.
        late.loadPriority = 5;
        StateFlowHolder.primary.setValue(Arrays.asList(late, new ItemModel()));
        List definitions = (List) new IndexedValueFactory(22).invoke();
        assertEquals(2, definitions.size());
        ProviderDefinition definition = (ProviderDefinition) ((KeyedValue) definitions.get(0)).key;
        // Each definition's key holds a factory, and the first one must build a ViewModelType.
        assertTrue(definition.factory.invoke() instanceof ViewModelType);

        // With the secondary flow empty, index 23 gives an empty list.
        assertEquals(Collections.emptyList(), new IndexedValueFactory(23).invoke());
        StateFlowHolder.secondary.setValue(Collections.singletonList(late));
        try {
            assertEquals(1, ((List) new IndexedValueFactory(23).invoke()).size());
        } finally {
            // The flows are static, so they are reset in finally to keep other tests from seeing
            // these lists.
            StateFlowHolder.primary.setValue(Collections.emptyList());
            StateFlowHolder.secondary.setValue(Collections.emptyList());
        }
    }

    @Test
    public void suspendStepRunsItsStepAgain() {
        StepContext context = new StepContext();
        // One invoke sets the name, counts one run and sets flags to 1.
        new SuspendStep(0, 0, "intro", "Intro", null, false, null, null, 0).invoke(context, 0);
        assertEquals("intro", context.name);
        assertEquals(1, context.runs);
        assertEquals(1, context.flags);
        // The restart function stored on the context runs the step again, which raises runs to 2.
        context.restart.invoke(context, 0);
        assertEquals(2, context.runs);
    }

    @Test
    public void serviceFactoryAndDefaultProviderServeWhatTheyName() {
        assertEquals("\"rounded_square\"", encode(new ServiceFactory(12).invoke(), IconShape.ROUNDED_SQUARE));
        // The regex splits a format specifier into the whole match, argument index, flags, width,
        // precision and conversion.
        kotlin.text.MatchResult format = ((kotlin.text.Regex) new ServiceFactory(21).invoke()).find("%1$-5.2f", 0);
        assertEquals(Arrays.asList("%1$-5.2f", "1", "-", "5", "2", "f"), format.getGroupValues());
        java.util.Map<String, String> arguments = Collections.singletonMap("query", "text");
        assertEquals("{\"query\":\"text\"}", encode(new DefaultProvider(0).invoke(), arguments));
        okhttp3.OkHttpClient client = ((HttpClientHolder) new DefaultProvider(11).invoke()).client;
        // The client must carry exactly one application interceptor.
        assertEquals(1, client.interceptors().size());
    }
}
