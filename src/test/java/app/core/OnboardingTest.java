package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Test
    public void getUsedToItBlockIsRegisteredUnderBothRouteKinds() {
        RouteRegistrar registrar = new RouteRegistrar();
        OnboardingRouteRegistry registry = new OnboardingRouteRegistry(registrar, new RouteContext());
        assertSame(GetUsedToItContent.legacyContent, registry.currentState);
        RouteHandler handler = (RouteHandler) ((RouteTable) registrar.tables.get(0)).handlers.get(BlockType.GetUsedToIt);
        assertEquals("onboarding_get_used_to_it", handler.handler.name);
        assertSame(GetUsedToItRequest.class, handler.handler.requestType);
        assertEquals(25, ((IntValue) handler.options.get(OptionKey.INSTANCE)).value);
        Map inputs = handler.inputs;
        TaskBinder normal = (TaskBinder) inputs.get(RouteKind.INSTANCE);
        TaskBinder forward = (TaskBinder) inputs.get(ForwardRouteKind.INSTANCE);
        assertEquals(0, normal.first.mode);
        assertEquals(0, normal.second.mode);
        assertEquals(1, forward.first.mode);
        assertEquals(1, forward.second.mode);
        assertSame(registry, forward.second.registry);
    }

    @Test
    public void contentPresetsDifferInStyleAndEyebrow() {
        GetUsedToItContent legacy = GetUsedToItContent.legacyContent;
        GetUsedToItContent brand = GetUsedToItContent.brandContent;
        assertNull(legacy.eyebrow);
        assertEquals(Integer.valueOf(R.string.onboarding_get_used_to_it_heads_up_eyebrow), brand.eyebrow);
        assertNull(brand.review.job);
        assertTrue(legacy.toString().endsWith("chartStyle=LEGACY, chartSpacing=12.0.dp)"));
        assertTrue(brand.toString().endsWith("chartStyle=BRAND, chartSpacing=56.0.dp)"));
        assertTrue(!legacy.equals(brand));
    }
}
