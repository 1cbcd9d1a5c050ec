/*
 * Lets one class play many unrelated callback roles: the int type chosen at construction says
 * which role an instance plays, and the public value field holds the object that role works on.
 * The constructors either build a default value for some type codes or take one from the caller.
 * Each method casts value to the class it needs. It must only be called on an instance whose value
 * really has that class, or a ClassCastException follows. Only the constructor and handleClick
 * branch on type; the other methods rely on the caller pairing them with the right holder.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Region;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.ParseServerResponseException;
import dralalio.launcher.weather.location.NoLocationException;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class TaggedHolder implements ClickAction, FailureListener, PopupListener,
        ResponseDecoder, ValueCache, PendingResultCallback, FlingTarget,
        BoundsCallback, OnApplyWindowInsetsListener, Function0,
        FillSource {
    /**
     * Fixed role code; beyond the constructor it only steers the branch taken in handleClick.
     */
    public final int type;
    /**
     * Mutable shared state whose class depends on type; may stay null, as for type 2.
     */
    public Object value;

    /**
     * Used by the default constructor branch whenever the reflective factory lookup throws.
     */
    public static final BasicInfoFactory fallback = new BasicInfoFactory(1);
    public static TaggedHolder instance;

    /**
     * Picks a starting value from the type code; any code not listed falls to the default branch,
     * which builds a composite info factory.
     */
    public TaggedHolder(int t) {
        this.type = t;
        switch (t) {
            case 2: {
                break;
            }
            case 5: {
                this.value = new ObjectPool(10);
                break;
            }
            case 23: {
                this.value = new LongKeyedMap(null);
                break;
            }
            case 28: {
                this.value = new Object();
                // The main-looper Handler is built with a callback that receives this holder, but
                // the Handler itself is not stored anywhere.
                new Handler(Looper.getMainLooper(), new MessageCallback(0, this));
                break;
            }
            case 26: {
                this.value = new LinkedHashMap();
                break;
            }
            case 27: {
                this.value = new Region();
                break;
            }
            default: {
                // Prefers the descriptor-based factory when it is on the classpath.
                InfoFactory getter;
                // Any exception from the lookup, reflection or cast, such as a missing class or
                // method, sends control to the fallback factory instead of failing construction.
                try {
                    getter = ((InfoFactory)Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", null)
                            .invoke(null, null));
                }
                catch (final Exception ex) {
                    getter = TaggedHolder.fallback;
                }
                // The generated factory is placed first in the array, ahead of whichever factory
                // was found above.
                final InfoFactory[] dupArray = { BasicInfoFactory.generated, getter };
                final CompositeInfoFactory objectFactoryV3 = new CompositeInfoFactory();
                objectFactoryV3.factories = (InfoFactory[])dupArray;
                final Charset charset = TextEncoding.UTF_8;
                this.value = objectFactoryV3;
                break;
            }
        }
    }

    /**
     * Always uses type 24 and takes the helper's target as value.
     */
    public TaggedHolder(final LauncherHelper handleOrCreateLauncherValue) {
        this.type = 24;
        this.value = (LauncherTarget)handleOrCreateLauncherValue.target;
    }

    /**
     * Stores the given value as is, with no per-type setup, so the caller must supply an object of
     * the class the later calls expect.
     */
    public TaggedHolder(final int n, final Object o) {
        this.type = n;
        this.value = o;
    }

    @Override
    public void onFailure(final Exception ex) {
        // Instead of throwing, wraps the exception in a NoLocationException and resumes the
        // waiting continuation with a failure result, so the suspended caller receives the error.
        final LocationContinuation continuation = (LocationContinuation)this.value;
        final NoLocationException noLocationException = new NoLocationException(1, null, ex);
        continuation.resume(new FailureResult(noLocationException));
    }

    @Override
    public boolean handleClick(final PreferenceItem preferenceItem, final ClickEvent clickEvent) {
        // Always returns false whichever branch runs; types other than 6 and 1 run the entry's
        // screen action.
        switch (this.type) {
            default: {
                ((ScreenAction)((SettingsEntry)this.value).action).run();
                break;
            }
            case 6: {
                final View view = clickEvent.view;
                final Context context = ((CommunitySettingsScreen)this.value).context;
                // Opens a link read from string resources as a VIEW intent through the safe-start
                // helper, then logs the click.
                ActivityAndErrorUtils.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse(context.getString(R.string.telegram_discussion_group_link))), context, view);
                EventLogExtensions.logEvent(EventLog.Companion, "pref_telegram");
                break;
            }
            case 1: {
                // Only a weak reference to the clicked view goes to the result handler, so a
                // pending dialog does not keep the view alive.
                final WeakReference<View> weakReference = new WeakReference<View>(clickEvent.view);
                final AdvancedSettingsScreen advancedSettingsScreen = (AdvancedSettingsScreen)this.value;
                final DialogResultHandler resultHandler = new DialogResultHandler(0, weakReference, advancedSettingsScreen);
                final kotlinx.coroutines.Job pendingAction = advancedSettingsScreen.pendingAction;
                // Cancels any earlier dialog job first, so a second click replaces the first
                // launch rather than stacking dialogs.
                if (pendingAction != null) {
                    pendingAction.cancel(null);
                }
                advancedSettingsScreen.pendingAction = CoroutineLauncher.launch(advancedSettingsScreen.scope, null, 0, new ShowDialogTask(advancedSettingsScreen, DialogType.CHANGE_DEFAULT_LAUNCHER_DIALOG, resultHandler, null, 2), 3);
                break;
            }
        }
        return false;
    }

    public DrmSession.DrmSessionException getException() {
        return (DrmSession.DrmSessionException)this.value;
    }

    public void consume(final EventDispatcher eventDispatcher) {
    }

    @Override
    public Object decodeBody(final ServerResponse serverResponse, final Json jsonFormat)
            throws ParseServerResponseException {
        // The whole body is read as text before decoding with the serializer held in value; only
        // SerializationException is wrapped, other exceptions pass through.
        final String text = ResponseBodies.readText(serverResponse);
        try {
            return jsonFormat.decodeFromString((kotlinx.serialization.KSerializer)this.value, text);
        }
        catch (final SerializationException ex) {
            throw new ParseServerResponseException(null, ex);
        }
    }

    /**
     * Groups samples by group number in first-seen order, and within a group sorts them by index.
     * Example: adding (group 2, index 5), (2, 1), (0, 3) gives {2: {1, 5}, 0: {3}}.
     */
    public void putSample(final Sample sample) {
        final int group = sample.group;
        final int index = sample.index;
        final LinkedHashMap linkedHashMap = (LinkedHashMap)this.value;
        final Integer value = group;
        Object value2;
        if ((value2 = linkedHashMap.get(value)) == null) {
            value2 = new TreeMap();
            linkedHashMap.put(value, value2);
        }
        final TreeMap treeMap = (TreeMap)value2;
        // An existing entry with the same index gets replaced.
        if (treeMap.containsKey(index)) {
            Objects.toString(treeMap.get(Integer.valueOf(index)));
            sample.toString();
        }
        treeMap.put(index, sample);
    }

    @Override
    public Object getCachedValue(final Function1 action, final Continuation continuationBase) {
        return (CachedResult)this.value;
    }

    public void requireValue() {
        ((RequiredValue)this.value).getClass();
    }

    /**
     * Pairs each incoming pointer with its state from the last event. Example: pointer 7 arrives
     * down for the first time, so its previous uptime and position equal its current ones and
     * previousDown is false, and it is stored. When it later arrives up, the stored values fill
     * the previous fields and the entry is removed.
     */
    public PointerEventBatch mergeEntries(final PointerInputBatch inputBatch, final PositionMapper positionMapper) {
        final LongKeyedMap previousData = (LongKeyedMap)this.value;
        final LongKeyedMap changes = new LongKeyedMap(((ArrayList)inputBatch.pointers).size());
        final ArrayList list = (ArrayList)inputBatch.pointers;
        for (int size = list.size(), i = 0; i < size; ++i) {
            final PointerSample sample = (PointerSample)list.get(i);
            final long id = sample.id;
            long previousTime;
            long previousPosition;
            boolean previousDown;
            final PointerHistory history = (PointerHistory)previousData.get(id);
            if (history == null) {
                previousTime = sample.uptime;
                previousPosition = sample.position;
                previousDown = false;
            }
            else {
                previousTime = history.uptime;
                previousDown = history.down;
                // History keeps screen coordinates, so they are mapped back to local ones here to
                // match the current position's frame.
                previousPosition = positionMapper.screenToLocal(history.positionOnScreen);
            }
            changes.put(sample.id, new PointerChange(sample.id, sample.uptime, sample.position, sample.down, sample.pressure, previousTime, previousPosition, previousDown, sample.initiallyConsumed, sample.type, sample.historical, sample.scrollDelta, sample.originalPosition, sample.activeHover));
            // Only pointers that are still down are remembered for the next event.
            if (sample.down) {
                previousData.put(id, new PointerHistory(sample.uptime, sample.positionOnScreen, sample.down));
            }
            else {
                previousData.remove(id);
            }
        }
        return new PointerEventBatch(changes, inputBatch);
    }

    @Override
    public void dispatchPending(final Object o) {
        final ResultRecord resultRecord = (ResultRecord)o;
        final FragmentRegistry registry = (FragmentRegistry)this.value;
        // Takes the most recently queued launch; if there is none or its fragment cannot be found,
        // the result is dropped silently.
        final PendingLaunch pollLast = (PendingLaunch)registry.pendingLaunches.pollLast();
        if (pollLast != null) {
            final FragmentEntry fragment = registry.store.findByWho(pollLast.who);
            if (fragment != null) {
                fragment.deliverResult(pollLast.requestCode, resultRecord.resultCode, resultRecord.data);
                return;
            }
        }
    }

    @Override
    public void onProgress(final int n, final float n2) {
    }

    @Override
    public float getScrollFactor() {
        // Negated compared with the view's own vertical scroll factor.
        return -((NestedScrollView)this.value).getVerticalScrollFactorCompat();
    }

    @Override
    public int getScrollRange() {
        final ListLayout listLayout = (ListLayout)this.value;
        // Usable range ends where the bottom padding begins.
        return listLayout.height - listLayout.getPaddingBottom();
    }

    /**
     * Walks a list of descriptors, each made of a tag byte, a length byte and a body. Returns the
     * list already in value unless a tag-134 descriptor is found; if several are found, the last
     * one wins.
     */
    public List parseCaptionServices(final PopupDimensions dimensions) {
        List captionServices = (List)this.value;
        final ByteReader reader = new ByteReader((byte[])dimensions.descriptorBytes);
        while (reader.bytesLeft() > 0) {
            final int tag = reader.readUnsignedByte();
            // End offset of this descriptor, computed after reading both header bytes. Example:
            // header at position 4 with length 10 gives 10 + 6 = 16.
            final int n = reader.readUnsignedByte() + reader.position;
            // Caption service descriptor.
            if (tag == 134) {
                final ArrayList list = new ArrayList();
                captionServices = list;
                // The low five bits give the entry count. Each entry reads 6 bytes: a 3-byte
                // language, a flags byte, an aspect byte and one skipped byte.
                for (int n2 = reader.readUnsignedByte() & 0x1F, i = 0; i < n2; ++i) {
                    final String language = reader.readString(3, StandardCharsets.UTF_8);
                    final int serviceFlags = reader.readUnsignedByte();
                    final boolean b = (serviceFlags & 0x80) != 0x0;
                    // Channel 1 is used when the 0x80 flag is clear; when it is set, the low six
                    // bits of the flags byte give the channel.
                    int n3 = 1;
                    String s;
                    if (b) {
                        n3 = (serviceFlags & 0x3F);
                        s = "application/cea-708";
                    }
                    else {
                        s = "application/cea-608";
                    }
                    final byte aspectFlags = (byte)reader.readUnsignedByte();
                    reader.skipBytes(1);
                    List initializationData;
                    if (b) {
                        final boolean isWideAspectRatio = (aspectFlags & 0x40) != 0;
                        final byte[] startCode = CodecInitData.startCode;
                        // Initialization data is one byte, 1 or 0, copied from bit 0x40 of the
                        // aspect byte; it is set only for entries with the 0x80 flag.
                        initializationData = Collections.singletonList(isWideAspectRatio ? new byte[]{1} : new byte[]{0});
                    }
                    else {
                        initializationData = null;
                    }
                    final FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.sampleMimeType = MimeTypeUtil.normalize(s);
                    formatBuilder.language = language;
                    formatBuilder.accessibilityChannel = n3;
                    formatBuilder.initializationData = initializationData;
                    list.add(new ImageInfo(formatBuilder));
                }
            }
            // Jumping to the computed end skips any body bytes the loop did not read, so a short
            // or unknown descriptor never shifts later tags.
            reader.setPosition(n);
        }
        return captionServices;
    }

    @Override
    public int getTopOffset(final View view) {
        // Top edge including the view's top margin, measured from its decorated top.
        return ListLayout.getDecoratedTop(view) - ((ListLayoutParams)view.getLayoutParams()).topMargin;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.value;
        // Identical insets are ignored, so repeated dispatches do not request layout again.
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets;
            // A status-bar background is drawn only when the top inset is positive; drawing stays
            // enabled if either that or a background drawable needs it.
            final boolean drawStatusBarBackground = (boolean)(insets.getSystemWindowInsetTop() > 0);
            coordinatorLayout.mDrawStatusBarBackground = drawStatusBarBackground;
            coordinatorLayout.setWillNotDraw(!drawStatusBarBackground && coordinatorLayout.getBackground() == null);
            if (!insets.isConsumed()) {
                for (int childCount = coordinatorLayout.getChildCount(), i = 0; i < childCount; ++i) {
                    final View child = coordinatorLayout.getChildAt(i);
                    final WeakHashMap viewMap = ViewCompatState.viewMap;
                    if (child.getFitsSystemWindows()) {
                        if (((ChildLayoutParams)child.getLayoutParams()).behavior != null && insets.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public View getChildAt(final int n) {
        return ((ListLayout)this.value).getChildAt(n);
    }

    @Override
    public int getParentTop() {
        return ((ListLayout)this.value).getPaddingTop();
    }

    @Override
    public boolean onFling(final float n) {
        // A zero velocity is refused and reported as not handled.
        if (n == 0.0f) {
            return false;
        }
        // Any running fling is stopped before the new one starts at the velocity truncated to int.
        this.stopFling();
        ((NestedScrollView)this.value).fling((int)n);
        return true;
    }

    @Override
    public void onIndexChanged(final int index) {
    }

    @Override
    public void onChanged(final int n) {
    }

    public void onDismiss(final EventDispatcher eventDispatcher) {
    }

    public SessionConfig emptyResult() {
        return null;
    }

    @Override
    public int getBottomOffset(final View view) {
        // Bottom edge including the view's bottom margin.
        return ((ListLayoutParams)view.getLayoutParams()).bottomMargin + ListLayout.getDecoratedBottom(view);
    }

    @Override
    public Object invoke() {
        // Builds the dependency held by the holder in value through the shared factory each time
        // this is invoked.
        return DependencyFactory.provide((Dependency)((DependencyHolder)this.value).dependency);
    }

    @Override
    public UpdateSink getSink() {
        return (DefaultUpdateSink)this.value;
    }

    public int getSize() {
        // Fixed answers for this role: a size of 1, and a default identifier below.
        return 1;
    }

    public UUID getIdentifier() {
        return UuidConstants.DEFAULT;
    }

    public void setRegion(final Bounds bounds) {
        ((Region)this.value).set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void stopFling() {
        ((NestedScrollView)this.value).mScroller.abortAnimation();
    }
}
