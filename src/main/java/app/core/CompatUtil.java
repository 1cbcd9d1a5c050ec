/*
 * Groups static helpers for four jobs. It reads and writes a cached response's code, sent time,
 * received time and headers as newline-separated text, and parseResponse expects exactly the
 * layout writeHeaders produces. It also picks a cache strategy by type code and pushes the summed
 * ancestor elevation into a drawable's state. Finally it gets or sets a view's transition alpha,
 * falling back to plain alpha once the platform call is found missing.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class CompatUtil
{
    public static Field alphaField;
    public static boolean alphaSupported;
    /**
     * Starts true and is cleared for good the first time the transition-alpha call is missing, so
     * later calls go straight to plain alpha.
     */
    public static boolean useNativeAlpha = true;

    public static CachedResponse parseResponse(ByteReader reader)
    {
        // Fields are read in the order writeHeaders writes them: code, sent time, received time,
        // header line count, then one name:value line per value; a non-numeric line throws
        // NumberFormatException.
        int code = Integer.parseInt(reader.readLine(Long.MAX_VALUE));
        long sentAt = Long.parseLong(reader.readLine(Long.MAX_VALUE));
        long receivedAt = Long.parseLong(reader.readLine(Long.MAX_VALUE));
        Map<String, List<String>> map = new LinkedHashMap<>();
        int headerListSize = Integer.parseInt(reader.readLine(Long.MAX_VALUE));

        for (int i = 0; i < headerListSize; ++i)
        {
            String header = reader.readLine(Long.MAX_VALUE);
            int separatorIndex = StringUtils.indexOf(header, ':', 0, 6);
            // A line without a separator aborts the whole parse with null instead of returning a
            // partial response.
            if (separatorIndex == -1)
            {
                CoroutineGuard.log("Unexpected header: ".concat(header));
                return null;
            }
            // Names are trimmed and lowercased, so repeats differing only in case collect into one
            // list in arrival order; the value keeps its text after the colon untrimmed.
            String key = StringUtils.trim(header.substring(0, separatorIndex)).toString();
            String value = header.substring(separatorIndex + 1);
            List<String> values = (List<String>) map.get(key.toLowerCase(Locale.ROOT));
            if (values == null)
            {
                values = new ArrayList<>();
                map.put(key.toLowerCase(Locale.ROOT), values);
            }
            values.add(value);
        }
        return new CachedResponse(code, sentAt, receivedAt, new HeaderMap(CollectionCapacity.toImmutableMap(map)), null, null);
    }

    public static void updateElevation(View source, TintedDrawable drawableHolder)
    {
        OverlayState overlay = drawableHolder.state.innerState;
        if (overlay != null && overlay.enabled)
        {
            // Sums getElevation of every View ancestor up the parent chain, e.g. parents at 2 and
            // 4 give 6, and refreshes only when the total differs from the stored value.
            float totalElevation = 0.0f;
            ViewParent parent = source.getParent();
            while (parent instanceof View)
            {
                totalElevation += ((View) parent).getElevation();
                parent = parent.getParent();
            }
            if (drawableHolder.state.translateX != totalElevation)
            {
                drawableHolder.state.translateX = totalElevation;
                drawableHolder.refreshElevation();
            }
        }
    }

    public static void writeHeaders(CachedResponse cachedResponse, ByteWriter writer)
    {
        // Each number is written as decimal text followed by a newline byte (10).
        writer.writeDecimalLong(cachedResponse.code);
        writer.writeByte(10);
        writer.writeDecimalLong(cachedResponse.sentAt);
        writer.writeByte(10);
        writer.writeDecimalLong(cachedResponse.receivedAt);
        writer.writeByte(10);
        Set<Map.Entry<String, List<String>>> entries = cachedResponse.headers.map.entrySet();
        int count = 0;
        for (Map.Entry<String, List<String>> entry : entries)
        {
            // Counts values, not names, since each value gets its own line; a name with two values
            // adds 2.
            count += entry.getValue().size();
        }
        writer.writeDecimalLong(count);
        writer.writeByte(10);

        for (Map.Entry<String, List<String>> entry : entries)
        {
            for (String value : entry.getValue())
            {
                writer.writeUtf8(entry.getKey());
                writer.writeUtf8(":");
                writer.writeUtf8(value);
                writer.writeByte(10);
            }
        }
    }

    public static CacheStrategy forType(int type)
    {
        // Type 1 selects the caching strategy; 0 and every other value get the no-cache one.
        return type != 0 ? (type != 1 ? new NoCacheStrategy() : new CacheStrategyImpl()) : new NoCacheStrategy();
    }

    public float getViewAlpha(View view)
    {
        if (useNativeAlpha)
        {
            try
            {
                return ViewCompatApi.getTransitionAlpha(view);
            }
            catch (NoSuchMethodError ignored)
            {
                // Remembers the missing method so neither getter nor setter retries the call.
                useNativeAlpha = false;
            }
        }
        return view.getAlpha();
    }

    public void setViewAlpha(View view, float alpha)
    {
        if (useNativeAlpha)
        {
            try
            {
                ViewCompatApi.setTransitionAlpha(view, alpha);
                return;
            }
            catch (NoSuchMethodError ignored)
            {
                useNativeAlpha = false;
            }
        }
        view.setAlpha(alpha);
    }
}
