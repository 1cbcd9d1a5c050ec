/*
 * Bundles many small deferred tasks behind one Function0. Each task is chosen by an integer id
 * fixed at construction and is given one payload object. Calling invoke switches on that id, casts
 * the payload to the type the chosen branch expects, and returns a built object such as a system
 * service, paint, intent, database helper, cache or decoded image, or returns Unit for branches
 * run only for their effect. The largest branch decodes an image in passes over a peekable source:
 * bounds first, then EXIF orientation, then a sampled and density-scaled full decode, and last a
 * redraw that undoes mirroring and rotation. Any throwable, checked or not, leaves invoke
 * unchanged through sneakyThrow.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.RevenueHolder;
import dralalio.launcher.ataglance.clock.AnalogClockView;
import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;

import kotlinx.serialization.KSerializer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KProperty;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

/**
 * The id and payload are final, so repeated invoke calls re-run the same branch. The caller must
 * pair each id with the payload type its branch casts to; a wrong pairing fails with
 * ClassCastException, which is rethrown like any other error.
 */
public final class ProviderTask implements Function0 {
    /**
     * Selects the branch in invoke. Ids 0 to 28 have their own cases, and any other value falls to
     * the default branch.
     */
    public final int taskId;
    public final Object payload;

    public ProviderTask(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    /**
     * Returns Object so that every branch can hand back its own result type. Branches used only
     * for their effect return Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        try {
            int i = taskId;
            Unit unit = Unit.INSTANCE;
            Object payload = this.payload;

            switch (i) {
                case 0: {
                    // Looks the alarm service up through the locator. A null lookup is reported
                    // via Check.fail before null would be returned.
                    Object service = ServiceLocator.getService(((ContextHolder) payload).context, AlarmManager.class);

                    AlarmManager manager = null;
                    if (service != null) {
                        manager = (AlarmManager) service;
                    } else {
                        Check.fail("Required value was null.");
                    }
                    return manager;
                }
                case 1: {
                    Paint.Style style = (Paint.Style) payload;
                    ClockCompanion companion = AnalogClockView.Companion;
                    // Builds a fresh paint on every call, with anti-aliasing, round stroke caps
                    // and the caller's style, so a caller can change it without affecting other
                    // paints.
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStyle(style);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    return paint;
                }
                case 2: {
                    ListenerRegistry.register((Listener) payload);
                    return unit;
                }
                case 3: {
                    ToggleState toggleState = (ToggleState) payload;
                    PreferenceValue preference = toggleState.viewModel;
                    KProperty property = ToggleState.properties[0];

                    // The preference is set before the events are posted, so listeners for either
                    // event already see the true value. The two events are posted in this fixed
                    // order.
                    preference.setValue(Boolean.TRUE);
                    EventBus eventBus = toggleState.eventBus;
                    eventBus.post(VersionEvent.ANDROID_VERSION_UPDATES_STOPPED, toggleState);
                    eventBus.post(VersionEvent.ANDROID_VERSION_UNSUPPORTED, toggleState);
                    return unit;
                }
                case 4: {
                    return ((IconHolder) payload).icon;
                }
                case 5: {
                    Drawable drawable = (Drawable) payload;
                    return drawable;
                }
                case 6: {
                    AppItem appItem = (AppItem) payload;
                    // Builds the same intent a launcher icon tap would: the main action, the
                    // launcher category, an explicit component, a new task, and a reset of an
                    // existing task if needed.
                    return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(appItem.request.componentName).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                }

                case 7: {
                    Object[] objects = (Object[]) payload;
                    // Wraps the array in a VarargsFunction, with the constant 1 as its first
                    // argument.
                    return new VarargsFunction(1, objects);
                }
                case 8: {
                    AppContextProvider contextProvider = (AppContextProvider) payload;
                    return (InputMethodManager) contextProvider.getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                case 9: {
                    return ((TextContent) payload);
                }
                case 10: {
                    Activity activity = (BatchedNotificationsActivity) payload;

                    int defaultState = BatchedNotificationsActivity.DEFAULT_STATE;
                    // The finishing check keeps finish from being requested again on an activity
                    // that is already closing.
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                    return unit;
                }
                case 11: {
                    BitmapDecodeRequest request = (BitmapDecodeRequest) payload;
                    // One Options object is reused for the bounds pass and the real decode. The
                    // fields the first pass fills in (size, mime type, outConfig) feed the choices
                    // made below.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    ImageContext imageContext = request.imageContext;
                    InputSource input = request.source.open();
                    CatchingSource holder = new CatchingSource(input);
                    // Reads go through the catching wrapper. After each pass below, holder.error
                    // is checked and rethrown if set.
                    PeekableSource source = new PeekableSource(holder);
                    options.inJustDecodeBounds = true;

                    // Read only the bounds from a peeked copy of the source.
                    PeekableSource boundsSource = source.peek();
                    // Decoding from a peek leaves the main source unconsumed, so the later full
                    // decode still starts at the first byte.
                    SourceStream boundsStream = new SourceStream(boundsSource, 1);
                    BitmapFactory.decodeStream(boundsStream, null, options);
                    Exception boundsError = (Exception) holder.error;
                    if (boundsError != null) {
                        throw boundsError;
                    }
                    // Clearing the flag makes the final decodeStream call produce pixels rather
                    // than only fill in the bounds.
                    options.inJustDecodeBounds = false;

                    Paint defaultPaint = PaintHolder.defaultPaint;
                    String outMimeType = options.outMimeType;

                    ExifInfo exif;
                    // Only these four formats are probed for EXIF orientation. Any other type, or
                    // a null mime type, gets ExifInfo.NONE, meaning no flip and no rotation.
                    if (outMimeType != null && (
                            outMimeType.equals("image/jpeg") || outMimeType.equals("image/webp") || outMimeType.equals("image/heic")
                                    || outMimeType.equals("image/heif"))) {
                        boolean enabled = ExifReader.ENABLED;
                        PeekableSource exifSource = source.peek();
                        SourceStream exifStream = new SourceStream(exifSource, 1);
                        BufferedSourceWrap bufferedSource = new BufferedSourceWrap(exifStream);
                        ExifReader exifReader = new ExifReader(bufferedSource);
                        int orientation = exifReader.readShort(1);
                        // Orientations 2, 4, 5 and 7 are mirrored.
                        boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        int degrees;
                        // Maps the orientation value to degrees: 3 and 4 give 180, 6 and 7 give
                        // 90, 5 and 8 give 270, and any other value gives 0. For example,
                        // orientation 7 is both mirrored and turned 90 degrees.
                        switch (exifReader.readShort(1)) {
                            default:
                                degrees = 0;
                                break;
                            case 3:
                            case 4:
                                degrees = 180;
                                break;
                            case 5:
                            case 8:
                                degrees = 270;
                                break;
                            case 6:
                            case 7:
                                degrees = 90;
                                break;
                        }
                        exif = new ExifInfo(flipped, degrees);
                    } else {
                        exif = ExifInfo.NONE;
                    }
                    int rotation = exif.rotation;
                    boolean isFlipped = exif.flipped;
                    Exception exifError = (Exception) holder.error;
                    if (exifError != null) {
                        throw exifError;
                    }
                    options.inMutable = false;
                    OptionKey colorSpaceKey = OptionKeys.COLOR_SPACE;
                    // A color space is only set when one is configured; a null leaves
                    // BitmapFactory's default in place.
                    ColorSpace space = ((ColorSpace) OptionsReader.get(imageContext, colorSpaceKey));
                    Context context = imageContext.context;
                    if (space != null) {
                        options.inPreferredColorSpace = ((ColorSpace) OptionsReader.get(imageContext, colorSpaceKey));
                    }

                    options.inPremultiplied = (Boolean) OptionsReader.get(imageContext,
                            OptionKeys.PREMULTIPLIED);
                    Bitmap.Config config = (Bitmap.Config) OptionsReader.get(imageContext,
                            OptionKeys.CONFIG);
                    // A flipped or rotated image is redrawn through a software Canvas below. For
                    // that reason, a missing or hardware config is replaced with ARGB_8888, which
                    // such a canvas can draw.
                    if ((isFlipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                        config = Bitmap.Config.ARGB_8888;
                    }

                    // RGB_565 has no alpha channel, so it is only chosen for JPEG, which has none
                    // either. It also needs the option to allow it and the config chosen so far to
                    // be ARGB_8888.
                    if ((Boolean) OptionsReader.get(imageContext, OptionKeys.ALLOW_RGB_565)
                            && config == Bitmap.Config.ARGB_8888
                            && ObjectsUtil.equals(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    Bitmap.Config config1 = config;
                    Bitmap.Config config2 = options.outConfig;

                    // If the bounds pass reported a 16-bit float source, that precision is kept
                    // unless a hardware bitmap was requested. Otherwise the config picked above is
                    // used.
                    options.inPreferredConfig = config2 == Bitmap.Config.RGBA_F16 && config1 != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16
                            : config1;
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    // Bounds of zero or less mean the size is unknown. In that case the else
                    // branch decodes at full size, with no sampling and no density scaling.
                    if (outWidth > 0 && outHeight > 0) {
                        // For 90 or 270 degrees the stored width and height are swapped, so the
                        // target size is matched against the image as it will be shown.
                        int srcWidth = (rotation == 90 || rotation == 270) ? outHeight : outWidth;
                        int srcHeight = (rotation == 90 || rotation == 270) ? outWidth : outHeight;

                        ImageSize targetSize = imageContext.size;
                        ScaleType scaleType = imageContext.scaleType;
                        ImageSize defaultSize = (ImageSize) OptionsReader.get(imageContext, SizeKeys.MAX_SIZE);

                        // The computed target size comes back packed in one long: the width in the
                        // high 32 bits and the height in the low 32.
                        long packed = SizeCalculator.compute(srcWidth, srcHeight, targetSize, scaleType, defaultSize);
                        int scaledWidth = (int) (packed >> 32);
                        int scaledHeight = (int) (packed & 0xFFFFFFFFL);

                        // Each ratio is rounded down to a power of two, the kind of value
                        // inSampleSize works with. For a 4000x3000 source and a 1200x900 target,
                        // 4000/1200 = 3 and 3000/900 = 3, so both become 2.
                        int sw = Integer.highestOneBit(srcWidth / scaledWidth);
                        int sh = Integer.highestOneBit(srcHeight / scaledHeight);
                        int scaledIns = scaleType.ordinal();

                        int sampleSize;
                        // Scale type ordinal 0 takes the smaller sample ratio and ordinal 1 the
                        // larger; any other ordinal hits Unreachable.fail. A result below 1, as
                        // when the target is larger than the source, is raised to 1, meaning no
                        // subsampling.
                        if (scaledIns != 0) {
                            if (scaledIns != 1) {
                                Unreachable.fail();
                                return null;
                            }
                            sampleSize = Math.max(sw, sh);
                        } else {
                            sampleSize = Math.min(sw, sh);
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1;
                        }
                        options.inSampleSize = sampleSize;

                        // These are the scale factors left over after sampling. Continuing the
                        // example, 1200 / (4000 / 2) = 0.6 and 900 / (3000 / 2) = 0.6.
                        double sd = scaledWidth / ((double) srcWidth / sampleSize);
                        double sd2 = scaledHeight / ((double) srcHeight / sampleSize);

                        int scale = scaleType.ordinal();
                        double percent1;
                        // The pairing here is the reverse of the sample size: ordinal 0 takes the
                        // larger factor and ordinal 1 the smaller.
                        if (scale != 0) {
                            if (scale != 1) {
                                Unreachable.fail();
                                return null;
                            }
                            percent1 = Math.min(sd, sd2);
                        } else {
                            percent1 = Math.max(sd, sd2);
                        }

                        // In mode 2 the factor is capped at 1.0, so the image is never scaled up
                        // past its sampled size.
                        boolean percentHandling = imageContext.mode == 2;
                        if (percentHandling) {
                            if (percent1 > 1.0) {
                                percent1 = 1;
                            }
                        }

                        boolean unscaled = percent1 == 1.0;
                        options.inScaled = !unscaled;
                        // BitmapFactory scales by inTargetDensity / inDensity, and one side is
                        // kept at Integer.MAX_VALUE to leave the most room for the ratio. A factor
                        // of 0.6 gives inDensity = MAX_VALUE and inTargetDensity = MAX_VALUE *
                        // 0.6. A factor of 2.0 gives an inDensity of about half MAX_VALUE against
                        // a target of MAX_VALUE.
                        if (!unscaled) {
                            if (percent1 > 1) {
                                options.inDensity = DensityUtils.toInt(Integer.MAX_VALUE / percent1);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = DensityUtils.toInt(Integer.MAX_VALUE * percent1);
                            }
                        }
                    } else {
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }

                    Bitmap decoded;
                    // If the decode throws, Closer.addSuppressed is called with the source and the
                    // error, the error is rethrown, and the close below is not reached. On success
                    // the source is closed before holder.error is checked.
                    try {
                        SourceStream decodeStream = new SourceStream(source, 1);
                        decoded = BitmapFactory.decodeStream(decodeStream, null, options);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Closer.addSuppressed(source, e);
                        }
                    }
                    source.close();
                    Exception decodeError = (Exception) holder.error;
                    if (decodeError != null) {
                        throw decodeError;
                    }
                    ImageResult tz;
                    if (decoded != null) {
                        Resources densityResources = context.getResources();
                        // The bitmap is tagged with the screen's density, so the drawable built
                        // from it matches the display density.
                        decoded.setDensity(densityResources.getDisplayMetrics().densityDpi);
                        if (isFlipped || rotation > 0) {
                            // The flip and the rotation are both done around the bitmap's center,
                            // with the flip applied first.
                            Matrix matrix = new Matrix();
                            float f = decoded.getWidth() / 2.0f;
                            float f2 = decoded.getHeight() / 2.0f;

                            if (isFlipped) {
                                matrix.postScale(-1.0f, 1.0f, f, f2);
                            }
                            if (rotation > 0) {
                                matrix.postRotate(rotation, f, f2);
                            }
                            float vw = decoded.getWidth();
                            float vh = decoded.getHeight();
                            RectF bounds = new RectF(0f, 0f, vw, vh);
                            matrix.mapRect(bounds);
                            // Turning around the center can move the image into negative
                            // coordinates, so the mapped bounds are shifted back to the origin.
                            // For a 400x300 bitmap turned 90 degrees about (200, 150), the bounds
                            // become left 50 and top -50. A translate of (-50, 50) then makes the
                            // image fill a 300x400 bitmap.
                            if (bounds.left != 0 || bounds.top != 0) {
                                matrix.postTranslate(-bounds.left, -bounds.top);
                            }
                            Bitmap bitmap;
                            // For 90 or 270 degrees the output bitmap swaps width and height. If
                            // the decoded bitmap reports a null config, ARGB_8888 is used instead.
                            if (rotation == 90 || rotation == 270) {
                                int width = decoded.getHeight();
                                int height = decoded.getWidth();
                                Bitmap.Config rotatedConfig = decoded.getConfig();
                                bitmap = Bitmap.createBitmap(width, height, rotatedConfig == null ? Bitmap.Config.ARGB_8888 : rotatedConfig);
                            } else {
                                int width1 = decoded.getWidth();
                                int height1 = decoded.getHeight();
                                Bitmap.Config sameConfig = decoded.getConfig();
                                bitmap = Bitmap.createBitmap(width1, height1, sameConfig == null ? Bitmap.Config.ARGB_8888 : sameConfig);
                            }

                            Canvas canvas = new Canvas(bitmap);
                            canvas.drawBitmap(decoded, matrix, defaultPaint);
                            // The decoded bitmap is recycled once it has been drawn, and only the
                            // redrawn copy is kept.
                            decoded.recycle();
                            decoded = bitmap;
                        }
                        Resources resources = context.getResources();
                        ThemedDrawable x = ThemeUtils.wrap(new BitmapDrawable(resources, decoded));
                        // The flag passed to ImageResult is true whenever the decode was
                        // subsampled or density-scaled, that is, whenever the pixel size differs
                        // from the source.
                        boolean checkBlockOnCompose = (options.inSampleSize > 1 || options.inScaled);
                        tz = new ImageResult(x, checkBlockOnCompose);
                    } else {
                        // A null result from BitmapFactory is reported through Check.check, and
                        // the branch then returns null.
                        Check.check("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                        tz = null;
                    }
                    return tz;
                }
                case 12: {
                    // The value counts as true at 0.5 or above, so exactly 0.5 returns true.
                    return ((Number) ((ValueState) payload).getValue()).floatValue() >= 0.5F;
                }
                case 13: {
                    KeyedValue entry = (KeyedValue) payload;
                    // Returns an immutable list holding only this one entry.
                    return Collections.singletonList(entry);
                }
                case 14: {
                    String name = ":memory:";
                    // ":memory:" is the name SQLite uses for a database held only in memory rather
                    // than in a file.
                    return ((DatabaseFactory) payload).open(name);
                }
                case 15: {
                    // Each of the six temperatures is converted separately. The results go into a
                    // new DailyTemperatures rather than back into the data point.
                    DailyWeatherDataPoint dataPoint = (DailyWeatherDataPoint) payload;
                    DailyTemperatures temperatures = dataPoint.temperatures;
                    float first = TemperatureConverter.convert(temperatures.first);
                    float second = TemperatureConverter.convert(temperatures.second);
                    float third = TemperatureConverter.convert(temperatures.third);
                    float fourth = TemperatureConverter.convert(temperatures.fourth);
                    float fifth = TemperatureConverter.convert(temperatures.fifth);
                    float sixth = TemperatureConverter.convert(temperatures.sixth);
                    return new DailyTemperatures(first, second, third, fourth, fifth, sixth);
                }
                case 16: {
                    return ((ChannelHolder) payload).data.coordinator;
                }
                case 17: {
                    byte[] bytes = null;
                    BitmapHolder holder = ((BitmapHolder) payload);
                    // The bitmap passes through ImageScaler.scale with arguments 0 and 3, and the
                    // result is written to memory as PNG. PNG is lossless, so the quality argument
                    // 0 has no effect.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    try {
                        Bitmap bitmap = holder.bitmap;
                        ImageScaler.scale(bitmap, 0, 3).compress(Bitmap.CompressFormat.PNG, 0, stream);
                        bytes = stream.toByteArray();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Closer.addSuppressed(stream, e);
                        }
                    }
                    stream.close();
                    return bytes;
                }

                case 18: {
                    LaunchTask task = (LaunchTask) payload;
                    CoroutineScope job = task.job;
                    LaunchBlock block = new LaunchBlock(task, null, 1);
                    // A null scope is passed through as null, and the block wraps the task itself.
                    CoroutineLauncher.launch(job == null ? null : job, null, 0, block, 3);
                    return unit;
                }
                case 19: {
                    return NotificationMessageParser.messageFromBundle((Bundle) payload);
                }
                case 20: {
                    LatchHolder holder = (LatchHolder) payload;
                    // Blocks the calling thread until the latch reaches zero. An interrupt
                    // surfaces as InterruptedException through sneakyThrow.
                    holder.latch.await();
                    return unit;
                }
                case 21: {
                    ContextHolder holder = (ContextHolder) payload;
                    // When the flag is off, the sensor service is not queried at all and the
                    // result is false.
                    boolean supported = FeatureFlags.sensorsEnabled();

                    boolean hasSensor = false;

                    if (supported) {
                        SensorManager sensorManager;
                        Object service = ServiceLocator.getService(holder.context, SensorManager.class);
                        if (service != null) {
                            sensorManager = (SensorManager) service;
                        } else {
                            Check.fail("Required value was null.");
                            return null;
                        }
                        // A device counts as having a hinge only when a default hinge-angle sensor
                        // is present.
                        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_HINGE_ANGLE);

                        if (sensor != null) {
                            hasSensor = true;
                        }
                    }
                    return Boolean.valueOf(hasSensor);
                }
                case 22: {
                    DbParams params = (DbParams) payload;
                    SupportSQLiteOpenHelper.Callback callback = params.callback;
                    Context context = params.context;
                    String name = params.name;

                    SQLiteOpenHelper helper;
                    // A named database that opts out of backup is placed in the no-backup files
                    // directory, using an absolute path. An unnamed database, or one without that
                    // option, is passed the name as given, null included.
                    if (name != null && params.noBackup) {
                        helper = new DbOpenHelper(context, new File(context.getNoBackupFilesDir(), name).getAbsolutePath(),
                                new DbCallback(14), callback, params.useCache);
                    } else {
                        helper = new DbOpenHelper(context, params.name, new DbCallback(14), callback, params.useCache);
                    }
                    // Write-ahead logging is set from the params before the helper is handed out.
                    helper.setWriteAheadLoggingEnabled(params.walEnabled);
                    return helper;
                }

                case 23: {
                    HomeActivity activity = (HomeActivity) payload;
                    HomeCompanion companion = HomeActivity.Companion;

                    return new SecretCommandHandler(activity);
                }
                case 24: {
                    Http2Connection repository = (Http2Connection) payload;
                    try {
                        // Sends a ping frame. If writing fails, the connection is closed with
                        // PROTOCOL_ERROR for both codes and the IOException as the cause.
                        repository.getWriter().ping(false, 2, 0);
                    } catch (IOException exception) {
                        repository.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, exception);
                    }

                    return unit;
                }
                case 25: {
                    ContextHolder box = (ContextHolder) payload;
                    Context context = (Context) box.context;
                    // The cache gets 20% of the app's heap, or 15% on a low-RAM device. If the
                    // lookup throws, 20% is kept.
                    double fraction = 0.2;
                    try {
                        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
                        if (activityManager.isLowRamDevice()) {
                            fraction = 0.15;
                        }
                    } catch (Exception ignored) {
                    }
                    double percent = fraction;
                    boolean z = 0.0 <= percent && percent <= 1.0;
                    if (!z) {
                        Check.fail("percent must be in the range [0.0, 1.0].");
                        return null;
                    }
                    SizeCallback callback = new SizeCallback(14);
                    // 256 MB is used when the memory class cannot be read. Apps with the
                    // large-heap flag get the large memory class instead.
                    long memoryClassMb = 256;
                    try {
                        ActivityManager activityManager = context.getSystemService(ActivityManager.class);
                        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP.
                        int largeHeap = 0x100000 & (context).getApplicationInfo().flags;
                        memoryClassMb = (largeHeap != 0) ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                    } catch (Exception ignored) {
                    }
                    // The memory class is converted from MB to bytes before the fraction is
                    // applied. With the defaults, 0.2 * 256 * 1048576 = 53687091 bytes after
                    // truncation. A low-RAM device with a memory class of 128 gets 0.15 *
                    // 134217728 = 20132659 bytes.
                    long maxSize = (long) (percent * (memoryClassMb * 1048576));
                    LruConfig config = new LruConfig();
                    config.maxSize = maxSize;
                    config.callback = callback;
                    LruCache cache = new LruCache();
                    cache.config = config;
                    // Access order true makes iteration run from least to most recently used, the
                    // order in which an LRU cache evicts.
                    cache.map = new LinkedHashMap<>(0, 0.75f, true);
                    cache.maxSize = maxSize;
                    if (maxSize <= 0) {
                        Check.fail("maxSize <= 0");
                        throw null;
                    }
                    config.cache = cache;
                    return new MemoryCache(config, callback);
                }
                case 26: {
                    ContextHolder holder = (ContextHolder) payload;
                    Object service = holder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    return (ConnectivityManager) service;
                }
                case 27: {
                    NetworkHolder holder = (NetworkHolder) payload;
                    NetworkState state = holder.state;
                    boolean connected = state.isConnected();

                    // Returns true when there is no connection or the connection is metered. It is
                    // false only for a connected, unmetered network.
                    boolean result = (!connected || state.isMetered());
                    return Boolean.valueOf(result);
                }
                case 28: {
                    RevenueHolder holder = (RevenueHolder) payload;
                    KSerializer<KeyEventRevenueMap> serializer = KeyEventRevenueMap.Companion.serializer();
                    // Reads the value stored under this key with the map's serializer, then passes
                    // it to Serializers.decode before the cast.
                    Object decoded = Serializers.decode(holder.store.get("key_event_revenue_values", serializer));
                    return (KeyEventRevenueMap) decoded;

                }
                default: {
                    // The default branch handles every id not listed above. It reads the supplier
                    // held inside the factory's payload and returns true at 0.4 or above.
                    return ((Number) ((FloatSupplier) ((DatabaseFactory) payload).payload).get()).floatValue() >= 0.4F;
                }
            }
        } catch (Throwable throwable) {
            // Every throwable, including checked ones from latch waits, decoding or I/O, is
            // rethrown unchanged. Writing throw here lets the compiler treat this line as an exit,
            // even though sneakyThrow itself does the throwing.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure removes this cast at run time, so the original throwable is thrown
        // as it is, without wrapping.
        throw (T) thrown;
    }
}
