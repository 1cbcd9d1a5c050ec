/*
 * Acts as a zero-argument function whose result is chosen by the kind fixed at construction, so
 * one class can supply many different defaults. Each invoke switches on kind. Many branches build
 * a new kotlinx.serialization serializer, an OkHttp client holder, an asset cache sized from the
 * temporary volume or a light color scheme. Others hand back null, Unit, true or the calling
 * thread's Choreographer, and four branches throw instead of returning. Nothing is cached between
 * calls, so repeated calls with a construction-heavy kind repeat all of that work.
 */
package app.core;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import kotlinx.serialization.internal.StringSerializer;

import kotlin.Unit;
import kotlin.ranges.RangesKt;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okio.FileSystem;
import okio.Path;
import kotlin.jvm.functions.Function0;

import android.os.StatFs;
import android.view.Choreographer;

import dralalio.launcher.agent_bridge.AgentBridgeImpl$AgentFunctionDescription;
import dralalio.launcher.ataglance.AtAGlanceInfo;
import dralalio.launcher.ataglance.AtAGlanceStyleColor;
import dralalio.launcher.ataglance.AtAGlanceStyleColor$MaterialYouColor;
import dralalio.launcher.ataglance.AtAGlanceStyleColor$PaletteColor;
import dralalio.launcher.ataglance.AtAGlanceStyleColor$StaticColor;
import dralalio.launcher.backend.categorization.model.AppInfoResponse;
import dralalio.launcher.backend.reward.model.ApplyRewardRequest;
import dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.themes.ArtistProfilePicture;
import dralalio.launcher.themes.ArtistSignature;
import dralalio.launcher.theming.CustomMaterialYouColorFamily;
import dralalio.launcher.theming.color_palette.ColorPalette;

import java.io.File;
import java.lang.annotation.Annotation;

import kotlin.KotlinNothingValueException;

import kotlinx.serialization.KSerializer;

/**
 * Creates one of several default values, serializers or services, chosen by {@code kind}.
 */
public final class DefaultProvider implements Function0 {
    /**
     * Fixed for the life of the instance. Any value outside 0 to 28, negatives included, falls to
     * the default branch and yields the weather-condition list serializer.
     */
    public final int kind;

    public DefaultProvider(final int kind) {
        this.kind = kind;
    }

    /**
     * Reads kind once into a local and switches on it. The Unit value is fetched before the switch
     * so the four Unit-returning kinds can share one return.
     */
    @Override
    public final Object invoke() {
        final int selector = kind;
        final Object unitValue = Unit.INSTANCE;
        switch (selector) {
            case 0: {
                AgentBridgeImpl$AgentFunctionDescription.Companion companion = AgentBridgeImpl$AgentFunctionDescription.Companion;
                // Both keys and values use the string serializer, so this maps a JSON object whose
                // values are all strings to an insertion-ordered map. Kinds 0, 1 and 14 return
                // serializers of this same shape.
                final LinkedHashMapSerializer serializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
                return serializer;
            }
            case 1: {
                AgentBridgeImpl$AgentFunctionDescription.Companion companion = AgentBridgeImpl$AgentFunctionDescription.Companion;
                final LinkedHashMapSerializer serializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
                return serializer;
            }
            case 2: {
                // Returns the Choreographer bound to the calling thread, so this kind has to be
                // invoked on a thread that has a Looper; on any other thread getInstance throws.
                final Choreographer choreographer = Choreographer.getInstance();
                return choreographer;
            }
            case 3: {
                // Kinds 3, 6 and 7 never return a value. Reaching one means the theme value was
                // read without an AppTheme wrapper higher in the composition, as the message
                // states.
                final IllegalStateException error = new IllegalStateException("AppColors not provided - wrap root Composable inside AppTheme {}");
                throw error;
            }
            case 4: {
                AppInfoResponse.Companion companion = AppInfoResponse.Companion;
                // List serializer whose elements are strings. Kinds 4, 5 and 8 produce the same
                // shape.
                final ArrayListSerializer serializer = new ArrayListSerializer(StringSerializer.INSTANCE);
                return serializer;
            }
            case 5: {
                AppInfoResponse.Companion companion = AppInfoResponse.Companion;
                final ArrayListSerializer serializer = new ArrayListSerializer(StringSerializer.INSTANCE);
                return serializer;
            }
            case 6: {
                final IllegalStateException error = new IllegalStateException("AppShapes not provided - wrap root Composable inside AppTheme {}");
                throw error;
            }
            case 7: {
                final IllegalStateException error = new IllegalStateException("AppTextStyles not provided - wrap root Composable inside AppTheme {}");
                throw error;
            }
            case 8: {
                ApplyRewardRequest.Companion companion = ApplyRewardRequest.Companion;
                final ArrayListSerializer serializer = new ArrayListSerializer(StringSerializer.INSTANCE);
                return serializer;
            }
            case 9: {
                ArtistProfilePicture.Factory factory = ArtistProfilePicture.Factory;
                // Kinds 9 and 10 both return the serializer obtained from the SerializableAsset
                // companion rather than building a new one here.
                return SerializableAsset.Companion.serializer();
            }
            case 10: {
                ArtistSignature.Factory factory = ArtistSignature.Factory;
                return SerializableAsset.Companion.serializer();
            }
            case 11: {
                // DurationChecks converts each timeout to milliseconds before it is set, because
                // the builder stores plain millisecond values.
                final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.setConnectTimeout$okhttp(DurationChecks.toMillis(ClientTimeouts.CONNECT_TIMEOUT));
                builder.setReadTimeout$okhttp(DurationChecks.toMillis(ClientTimeouts.READ_TIMEOUT));
                final Interceptor.Companion interceptorCompanion = Interceptor.Companion;
                // Goes into the application interceptor list, not the network list, so it runs
                // once per call even when OkHttp follows redirects or retries.
                final IndexedInterceptor interceptor = new IndexedInterceptor(4);
                builder.getInterceptors$okhttp().add(interceptor);
                // The client is built straight from the configured builder and then wrapped, so
                // callers receive the HttpClientHolder rather than the OkHttpClient itself.
                final OkHttpClient client = new OkHttpClient(builder);
                return new HttpClientHolder(client);
            }
            case 12: {
                final FileSystem fileSystem = FileSystem.SYSTEM;
                final Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("assets");
                // Fallback limit used when the volume cannot be measured. It equals the lower
                // bound of the clamp below.
                long maxSize = 10485760L;
                try {
                    final File file = directory.toFile();
                    // StatFs needs a path that exists, so the directory is created first. A false
                    // result, as when the directory already exists, is ignored.
                    file.mkdir();
                    final String absolutePath = file.getAbsolutePath();
                    final StatFs stats = new StatFs(absolutePath);
                    // Total bytes are block size times block count. For 4,000,000 blocks of 4096
                    // bytes, 2% of 16,384,000,000 is 327,680,000, which is clamped down to
                    // 262,144,000. A 500,000,000-byte volume gives 10,000,000, which is raised to
                    // 10,485,760.
                    final long blockCount = stats.getBlockCountLong();
                    // 2% of the volume, kept between 10 MB and 250 MB
                    maxSize = RangesKt.coerceIn((long) (0.02
                            * (stats.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                } catch (Exception ignored) {
                    // keep the default size when the volume cannot be measured
                }
                // The cache receives the same file system and directory that were measured, with
                // whichever limit survived the try block.
                return new AssetCache(maxSize, fileSystem, directory);
            }
            case 13: {
                final EmptyProvider emptyProvider = new EmptyProvider();
                return emptyProvider;
            }
            case 14: {
                AtAGlanceInfo.Companion companion = AtAGlanceInfo.Companion;
                final LinkedHashMapSerializer serializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
                return serializer;
            }
            case 15: {
                // The subclass and serializer arrays are matched by position: entry i of the
                // serializers handles subclass i. A new subtype must therefore be added to both
                // arrays at the same index.
                final KClass baseClass = Reflection.getOrCreateKotlinClass(AtAGlanceStyleColor.class);
                final KClass[] subclasses = {Reflection.getOrCreateKotlinClass(AtAGlanceStyleColor$MaterialYouColor.class),
                        Reflection.getOrCreateKotlinClass(AtAGlanceStyleColor$PaletteColor.class),
                        Reflection.getOrCreateKotlinClass(AtAGlanceStyleColor$StaticColor.class)};
                final KSerializer[] serializers = {AtAGlanceStyleColor$MaterialYouColor.$serializer.INSTANCE,
                        AtAGlanceStyleColor$PaletteColor.$serializer.INSTANCE,
                        AtAGlanceStyleColor$StaticColor.$serializer.INSTANCE};
                // The empty annotation array leaves the base descriptor without serial
                // annotations.
                final SealedClassSerializer serializer = new SealedClassSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor", baseClass, subclasses, serializers, new Annotation[0]);
                return serializer;
            }
            case 16: {
                AtAGlanceStyleColor$MaterialYouColor.Companion companion = AtAGlanceStyleColor$MaterialYouColor.Companion;
                // Builds the descriptor from the Swatch constants in values() order under the
                // given serial name, so renaming a constant changes its encoded form.
                final EnumSerializer serializer = new EnumSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.MaterialYouColor.Swatch", AtAGlanceStyleColor$MaterialYouColor.Swatch.values());
                return serializer;
            }
            case 17: {
                AtAGlanceStyleColor$PaletteColor.Companion companion = AtAGlanceStyleColor$PaletteColor.Companion;
                // Same pattern for the Palette constants, under a serial name of their own.
                final EnumSerializer serializer = new EnumSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.PaletteColor.Palette", AtAGlanceStyleColor$PaletteColor.Palette.values());
                return serializer;
            }
            case 18: {
                AtAGlanceStyleColor$PaletteColor.Companion companion = AtAGlanceStyleColor$PaletteColor.Companion;
                // The PaletteColor Swatch enum is distinct from the MaterialYouColor Swatch of
                // kind 16, so each gets its own serial name and serializer.
                final EnumSerializer serializer = new EnumSerializer("dralalio.launcher.ataglance.AtAGlanceStyleColor.PaletteColor.Swatch", AtAGlanceStyleColor$PaletteColor.Swatch.values());
                return serializer;
            }
            case 19: {
                // Kinds 19 and 27 yield null, so callers must accept a null default.
                return null;
            }
            case 20:
            case 21:
            case 22:
            case 23: {
                // Kinds 20 to 23 all return the one shared Unit instance.
                return unitValue;
            }
            case 24: {
                ColorPalette.Companion companion = ColorPalette.Companion;
                // Encodes the custom color family constants by name under their fully qualified
                // serial name.
                final EnumSerializer serializer = new EnumSerializer("dralalio.launcher.theming.CustomMaterialYouColorFamily", CustomMaterialYouColorFamily.values());
                return serializer;
            }
            case 25: {
                // Arguments are positional, so their order must match the ThemeColorScheme
                // constructor exactly. Every slot is filled from the light token set.
                final ThemeColorScheme colorScheme = new ThemeColorScheme(LightColorTokens.PRIMARY, LightColorTokens.ON_PRIMARY, LightColorTokens.PRIMARY_CONTAINER, LightColorTokens.ON_PRIMARY_CONTAINER, LightColorTokens.INVERSE_PRIMARY, LightColorTokens.SECONDARY, LightColorTokens.ON_SECONDARY, LightColorTokens.SECONDARY_CONTAINER, LightColorTokens.ON_SECONDARY_CONTAINER, LightColorTokens.TERTIARY, LightColorTokens.ON_TERTIARY, LightColorTokens.TERTIARY_CONTAINER, LightColorTokens.ON_TERTIARY_CONTAINER, LightColorTokens.BACKGROUND, LightColorTokens.ON_BACKGROUND, LightColorTokens.SURFACE, LightColorTokens.ON_SURFACE, LightColorTokens.SURFACE_VARIANT, LightColorTokens.ON_SURFACE_VARIANT, LightColorTokens.PRIMARY, LightColorTokens.INVERSE_SURFACE, LightColorTokens.INVERSE_ON_SURFACE, LightColorTokens.ERROR, LightColorTokens.ON_ERROR, LightColorTokens.ERROR_CONTAINER, LightColorTokens.ON_ERROR_CONTAINER, LightColorTokens.OUTLINE, LightColorTokens.OUTLINE_VARIANT, LightColorTokens.SCRIM, LightColorTokens.SURFACE_BRIGHT, LightColorTokens.SURFACE_CONTAINER, LightColorTokens.SURFACE_CONTAINER_HIGH, LightColorTokens.SURFACE_CONTAINER_HIGHEST, LightColorTokens.SURFACE_CONTAINER_LOW, LightColorTokens.SURFACE_CONTAINER_LOWEST, LightColorTokens.SURFACE_DIM, LightColorTokens.PRIMARY_FIXED, LightColorTokens.PRIMARY_FIXED_DIM, LightColorTokens.ON_PRIMARY_FIXED, LightColorTokens.ON_PRIMARY_FIXED_VARIANT, LightColorTokens.SECONDARY_FIXED, LightColorTokens.SECONDARY_FIXED_DIM, LightColorTokens.ON_SECONDARY_FIXED, LightColorTokens.ON_SECONDARY_FIXED_VARIANT, LightColorTokens.TERTIARY_FIXED, LightColorTokens.TERTIARY_FIXED_DIM, LightColorTokens.ON_TERTIARY_FIXED, LightColorTokens.ON_TERTIARY_FIXED_VARIANT);
                return colorScheme;
            }
            case 26: {
                // Autoboxed to Boolean.TRUE, since invoke returns Object.
                return true;
            }
            case 27: {
                return null;
            }
            case 28: {
                // If raise ever returns, the next line throws anyway, so kind 28 never yields a
                // value.
                RuntimeErrors.raise("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            }
            default: {
                CurrentWeatherDataPoint.Companion companion = CurrentWeatherDataPoint.Companion;
                // The element serializer is the generated one for WeatherCondition, so the result
                // handles a JSON array of weather-condition objects.
                final WeatherCondition.$serializer conditionSerializer = WeatherCondition.$serializer.INSTANCE;
                final ArrayListSerializer serializer = new ArrayListSerializer(conditionSerializer);
                return serializer;
            }
        }
    }
}
