/*
 * Combines many unrelated roles in one class: each constructor sets a role code in `type` and
 * stores a role-specific object in `target`, and each method casts `target` to the type it needs,
 * so calling a method meant for another role fails with a ClassCastException. One role is a
 * network file cache that builds sanitized file names, looks up existing files and copies streams
 * into temp files. Another is a lazily created singleton backed by a background looper. The rest
 * adapt `target` to callers: protobuf and JSON writing, a capped item list, menu, swipe and layout
 * callbacks, preference clicks and reflective registration of window layout listeners.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public class LauncherHelper implements ClickAction, MediaClock, MenuPresenter, ViewProvider, ObservableSource, PanelCallback, IndexedValues, ResultListener, Offsetter, Overflowable {
    /**
     * Role code: the path and config constructors fix it (26 context holder, 1 looper, 28 proto
     * writer, 8 config holder), the int constructors take it from the caller, and handleClick and
     * the one-argument int constructor branch on it.
     */
    public final  int type;

    /**
     * Created at most once by getInstance, which reads and writes it only while holding lock.
     */
    public static LauncherHelper instance;

    public static final Object lock = new Object();

    /**
     * Role object; each method casts it to its own expected type and never checks the role code
     * first.
     */
    public Object target;

    public LauncherHelper(Object target) {
        this.type = 26;
        this.target = target;
    }

    /**
     * Tries the final (non-temp) name for JSON, then ZIP, then GZIP and returns the first file
     * that exists, or null if none does; temp files written by saveStreamToCache are never found
     * here.
     */
    public File findCachedFile(String cacheKey) {
        File cachedFile = new File(this.getNetworkCacheDir(), cacheFileName(cacheKey, CacheFormat.JSON, false));
        if (cachedFile.exists()) {
            return cachedFile;
        } else {
            cachedFile = new File(this.getNetworkCacheDir(), cacheFileName(cacheKey, CacheFormat.ZIP, false));
            if (cachedFile.exists()) {
                return cachedFile;
            } else {
                cachedFile = new File(this.getNetworkCacheDir(), cacheFileName(cacheKey, CacheFormat.GZIP, false));
                return cachedFile.exists() ? cachedFile : null;
            }
        }
    }

    /**
     * Writes to the temp name for the given format and returns that file without renaming it. Data
     * is copied in 1024-byte chunks until read returns -1; the nested finally blocks close the
     * output first and then the input, even when a read or write throws.
     */
    public File saveStreamToCache(String cacheKey, InputStream inputStream, CacheFormat format) throws IOException {
        String fileName = cacheFileName(cacheKey, format, true);
        File tempFile = new File(this.getNetworkCacheDir(), fileName);

        try {
            FileOutputStream outputStream = new FileOutputStream(tempFile);

            try {
                byte[] buffer = new byte[1024];

                int read;
                while((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }

        return tempFile;
    }

    /**
     * Requires target to be a ContextHolder. If a plain file occupies the directory name it is
     * deleted so mkdirs can create the directory; the results of delete and mkdirs are ignored, so
     * the returned directory may still be missing.
     */
    public File getNetworkCacheDir() {
        Context context = ((ContextHolder)target).value;
        File cache = new File(context.getCacheDir(), "lottie_network_cache");
        if (cache.isFile()) {
            cache.delete();
        }

        if (!cache.exists()) {
            cache.mkdirs();
        }

        return cache;
    }

    /**
     * A temp name gets ".temp" in front of the format's extension, and the key prefix may use 242
     * minus the full extension length.
     */
    public static String cacheFileName(String cacheKey, CacheFormat format, boolean isTemp) {
        String extension = format.extension;
        if (isTemp) {
            extension = ".temp".concat(format.extension);
        }
        // Each run of non-word characters is dropped, so "a-b c" becomes "abc"; keys that differ
        // only in such characters share one file name.
        cacheKey = cacheKey.replaceAll("\\W+", "");
        int maxPrefixLength = 242 - extension.length();
        // keys too long for a file name are replaced by their MD5 hex digest
        if (cacheKey.length() > maxPrefixLength) {
            final MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the key is cut to the allowed prefix length instead of hashed.
                return ExceptionFactory.concat("lottie_cache_", cacheKey.substring(0, maxPrefixLength), extension);
            }

            // getBytes uses the platform default charset, so the digest of non-ASCII keys depends
            // on that charset.
            byte[] hash = digest.digest(cacheKey.getBytes());
            StringBuilder sb = new StringBuilder();

            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }

            cacheKey = sb.toString();
        }

        return ExceptionFactory.concat("lottie_cache_", cacheKey, extension);
    }

    /**
     * Check and creation both run under lock, so concurrent first calls build only one instance
     * and one thread. HandlerThread.getLooper blocks until the new thread has prepared its looper,
     * and the thread is never quit here.
     */
    public static LauncherHelper getInstance() {
        synchronized(lock) {
            LauncherHelper creator = instance;
            if (creator == null) {
                HandlerThread handlern = new HandlerThread("MLHandler", 9);
                handlern.start();
                Looper looper = handlern.getLooper();

                creator = instance = new LauncherHelper(looper);
            }

            return creator;
        }
    }

     /**
      * Wraps the looper in a MainHandler kept as target.
      */
     public LauncherHelper(Looper looper) {
        this.type = 1;
        MainHandler handler = new MainHandler(looper);
        Looper.getMainLooper();
        this.target = handler;
    }

    /**
     * Wraps the callable and a fresh TaskHolder in a CallableRunner of kind 21, hands it to
     * ReflectionUtils.execute and then returns whatever the holder's result field holds.
     */
    public static Task submitTask(Callable callable) {
        TaskHolder holder = new TaskHolder();
        ReflectionUtils.execute(1, new CallableRunner(21, callable, holder));

        return holder.result;
    }

    /**
     * Links the writer back to this helper through its owner field, so the two reference each
     * other.
     */
    public LauncherHelper(ProtoWriter writer) {
        this.type = 28;
        this.target = writer;
        writer.owner = this;
    }

    /**
     * Writes a length-delimited field: tag with wire type 2, then the message's byte size, then
     * the body through the encoder. The size must come before the body so a reader knows where the
     * embedded message ends.
     */
    public void writeTyped(int fieldNumber, Object value, ProtoSink encoder) throws IOException {
        ProtoWriter writer = (ProtoWriter)this.target;
        SizedMessage message = (SizedMessage)value;
        writer.writeTag(fieldNumber, 2);
        int size = message.getSerializedSize(encoder);
        writer.writeSize(size);
        encoder.write(message, this);
    }

    /**
     * The writer takes its object encoders, value encoders, fallback and null-handling flag from
     * the JsonEncoderConfig in target.
     */
    public String encode(Object value) {
        StringWriter writer = new StringWriter();
        try {
            JsonEncoderConfig config;
            JsonObjectWriter objectWriter = new JsonObjectWriter(writer,
                    (config = (JsonEncoderConfig) this.target).objectEncoders, config.valueEncoders,
                    config.fallbackEncoder, config.ignoreNullValues);
            objectWriter.write(value);
            objectWriter.finish();
            objectWriter.output.flush();
        } catch (IOException e) {
            // a failed write leaves whatever was written so far
        }
        return writer.toString();
    }

    /**
     * Copies under the instance monitor, the same lock as replaceItems, so callers get a snapshot
     * a later replace cannot change; target must be the ArrayList made for role 20.
     */
    public synchronized List getItems() {
        return Collections.unmodifiableList(new ArrayList<>((ArrayList) target));
    }

	/**
	 * Role 6 starts with an empty AtomicReference, 20 with the list used by getItems and
	 * replaceItems, and 25 with a SmoothValue of 0.01 that get returns. Any other code gets a
	 * Controller holding a back-reference to this helper.
	 */
	public LauncherHelper(int callback) {
	this.type = callback;

        switch (this.type) {
                case 6: {
                this.target = new AtomicReference(null);
                break;
            }
                case 20: {
                this.target = new ArrayList();
                break;
            }
                case 25: {
                this.target = new SmoothValue(0.01f);
                break;
            }
            default: {
                this.target = new Controller(this);
                break;
            }
        }
	}

    public LauncherHelper(int callback, Object nounced) {
        this.type = callback;
        this.target = nounced;
	}

	/**
	 * Leaves target null, so any method that dereferences it throws.
	 */
	public LauncherHelper(int A, boolean B) {
        this.type = A;
	}

	/**
	 * Points at a settings JSON file inside the holder's directory; the file is neither created
	 * nor read here.
	 */
	public LauncherHelper(ConfigHolder holder) {
        this.type = 8;

        File A = (File) holder.directory;

        File defhelper = new File(A, "com.crashlytics.settings.json");

        this.target = defhelper;
	}

    @Override
    public void onRequestResult(Object callback) {
        Map callback2 = (Map) callback;
        ResultHolder holder = (ResultHolder) this.target;
        String keys[] = (String[]) callback2.keySet().toArray(new String[0]);
        ArrayList<Boolean> granted = new ArrayList(callback2.values());
        int count = granted.size();
        int[] results = new int[count];

        // Each Boolean becomes 0 for granted or -1 for denied, the platform's permission result
        // codes, in the map's iteration order.
        for (int i = 0; i < granted.size(); i++) {
            if (granted.get(i)) {
                results[i] = 0;
            } else {
                results[i] = -1;
            }
        }
        String key;
        // The oldest pending request is taken; when none is queued nothing is registered.
        PermissionRequest request = (PermissionRequest) holder.pending.pollFirst();
        if (request == null) {
            return;
        }
        key = request.key;
        holder.listener.addObserver(key);
    }

    /**
     * Example: 12 items with 2 headers gives 10.
     */
    @Override
    public int getOffset() {
        LayoutHelper defhelper = (LayoutHelper) this.target;
        return defhelper.itemCount - defhelper.getHeaderCount();
    }

    /**
     * Ignores the argument and returns target as the view source.
     */
    @Override
    public ViewSource getView(long value) {
        Object obj = this.target;
        return (ViewSource) obj;
    }

	/**
	 * These four methods ignore their arguments and report a count of one at index zero.
	 */
	@Override
	public long getAvailableCount(long defaultValue, long value) {
		return 1L;
	}

	@Override
	public long getIndex(long defaultValue, long value) {
		return 0L;
	}

	@Override
	public long getFirstAvailableIndex(long defaultValue, long value) {
		return 0L;
	}

	@Override
	public long getCount(long value) {
		return 1L;
	}

	@Override
	public boolean isExplicit() {
		return true;
	}

	/**
	 * Does nothing unless the behavior allows dismissing this view. The view moves right by its
	 * width unless direction 0 is used right-to-left or direction 1 left-to-right, in which case
	 * it moves left. For example, a 300-wide view with direction 1 in left-to-right layout moves
	 * by -300 and is then made fully transparent.
	 */
	@Override
	public boolean hideView(View view) {
        boolean v = ((SwipeDismissBehavior)this.target).canSwipeDismissView(view);
        if (!v) {
            return false;
        } else {
            SwipeDismissBehavior mdef = (SwipeDismissBehavior) target;
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = mdef.swipeDirection;
            int distance = (swipeDirection != 0 || !isRtl) && (swipeDirection != 1 || isRtl) ? view.getWidth() : -view.getWidth();
            WeakHashMap animators = ViewAnimatorRegistry.animators;
            view.offsetLeftAndRight(distance);
            view.setAlpha(0.0F);
            return true;
        }
	}

	@Override
	public void subscribe(ChangeObserver observer) {
		((ObservableSubject) this.target).subscribe(observer);
	}

	@Override
	public Object send() {
		// Passes a fixed source name, "proto" encoding and an identity payload transformer to the
		// transport in target.
		return ((TransportProvider) target).send("FIREBASE_ML_SDK", new TransportEncoding("proto"), PayloadTransformers.identity);
	}

	/**
	 * Only the root menu of a visible menu reaches the window callback, and only when callbacks
	 * are not suppressed; true is returned in every case.
	 */
	@Override
	public boolean onPanelOpened(MenuItemRecord itemRecord) {
		MenuHelper manager = (MenuHelper) this.target;
		boolean v = itemRecord == itemRecord.getRoot();
		if (v && manager.menuVisible) {
			Window.Callback callback = manager.window.getCallback();
			if (callback != null && !manager.suppressCallback) {
				callback.onMenuOpened(108, itemRecord);
			}
		}
		return true;
	}

	@Override
	public long getTime() {
		return 0L;
	}

	/**
	 * Returns value unchanged and ignores the default.
	 */
	@Override
	public long getDuration(long defaultValue, long value) {
		return value;
	}

    /**
     * Margins widen the measured span: a decorated left of 40 with an 8 margin gives 32.
     */
    @Override
    public int getLeftOffset(View v) {
        ItemLayoutParams defhelper = (ItemLayoutParams)v.getLayoutParams();
        return LayoutHelper.getDecoratedLeft(v) - defhelper.leftMargin;
    }

    @Override
    public int getRightOffset(View v) {
        ItemLayoutParams defhelper = (ItemLayoutParams)v.getLayoutParams();
        return LayoutHelper.getDecoratedRight(v) + defhelper.rightMargin;
    }

	@Override
	public long getTimeout(long value) {
		return 0L;
	}

	/**
	 * The literal equals Long.MIN_VALUE + 1.
	 */
	@Override
	public long getMinimum(long defaultValue, long min_value) {
		return -9223372036854775807L;
	}

	/**
	 * For a submenu entry, the root's entry is found, swapped to the root and marked checked,
	 * ignoring the checked argument; for a root entry, checked is applied directly. If no entry
	 * matches, or the items array is null, nothing changes.
	 */
	@Override
	public void setMenuItemChecked(MenuItemRecord itemRecord, boolean checked) {
		MenuHelper manager = (MenuHelper) this.target;
		MenuItemRecord root = itemRecord.getRoot();
		boolean isRootChanged = root != itemRecord;
		itemRecord = isRootChanged ? root : itemRecord;
		MenuModel[] items = manager.items;
		int l = items != null ? items.length : 0;

		// find the entry that shows this menu
		MenuModel actual = null;

		for (int i = 0; i < l; i++) {
			MenuModel candidate = items[i];
			if (candidate != null && candidate.item == itemRecord) {
				actual = candidate;
				break;
			}
		}

		if (actual != null) {
			if (isRootChanged) {
				manager.replaceItem(actual.menu, actual, root);
				manager.setItemChecked(actual, true);
			} else {
				manager.setItemChecked(actual, checked);
			}
		}
	}

	/**
	 * Shifts the string's list position by the offset, maps it, and shifts back. Example: values
	 * [a, b, c], offset 1, "b" gives index 1, then 2; if the mapper returns 3, the result is
	 * get(2) = "c". An absent string passes offset - 1, and a null mapping returns null.
	 */
	@Override
	public Object map(Object valueMapper, Object value) {
		MapperHolder holder = (MapperHolder) this.target;

		String annotation = (String) value;

		MapBinding def = holder.binding;

		Mapper mapper = def.mapper;

		List x = holder.values;

		int defaultvalue = x.indexOf(annotation);

		defaultvalue = defaultvalue + def.offset;

		Integer ogValue = (Integer) mapper.map(valueMapper, defaultvalue);

		if (ogValue != null) {
			return (String) x.get(ogValue.intValue() - def.offset);
		}

		return null;
	}

	/**
	 * Every branch returns false. Role 3 builds sections from the current app state snapshot,
	 * analytics settings and launcher state and dispatches a purchase action. Role 9 opens a link
	 * string and logs an event. Any other role dispatches screen action kind 2.
	 */
	@Override
	public boolean handleClick(PreferenceItem item, ClickEvent holder) {
		boolean v;
		switch (this.type) {
			case 3 : {
				View view = holder.view;
                AdvancedSettingsScreen def = (AdvancedSettingsScreen) this.target;
                List list = SectionBuilder.build(ListUtils.of(((SnapshotHolder) def.appState).snapshot().value, def.analyticsSettings, def.launcherState), new SectionFilter(5));
                WorkScope scope = def.scope;
                ProPurchase propurchase = new ProPurchase(list, def, view, 0);
                v = false;
                Dispatcher dispatcherV2 = (Dispatcher) scope;
                dispatcherV2.selectValue(propurchase);
				break;
			}
			case 9 : {
			 v = false;
			 Context context = ((CommunitySettingsScreen) this.target).context;
			 LinkOpener.openLink(context, context.getString(R.string.medium_link));
			 EventLogExtensions.logEvent(EventLog.Companion, "pref_medium");
				break;
			}
			default : {
				v = false;
				SettingsController defhelper = (SettingsController) ((ScreenHolder) this.target).settings;
                WorkScope scope = defhelper.scope;
                Dispatcher dispatcherV2 = (Dispatcher) scope;
                dispatcherV2.selectValue(new ScreenAction(defhelper, 2));
				break;
			}
		}

		return v;
	}

	/**
	 * Ignores its arguments; getItemAt, getHolder and performAction likewise return null or false
	 * without using their arguments.
	 */
	public void onTabChanged(int I, NodeInfo holder, String string, Bundle b) {
	}

	public NodeInfo getItemAt(int I) {
		return null;
	}

	@Override
	public View getChildAt(int I) {
		LayoutHelper manager = (LayoutHelper) this.target;
		return manager.getChildAt(I);
	}

	public NodeInfo getHolder(int childPosition) {
		return null;
	}

	/**
	 * Reports the layout's column count as the parent start.
	 */
	@Override
	public int getParentStart() {
		LayoutHelper manager = (LayoutHelper) this.target;
		return manager.getColumnCount();
	}

	@Override
	public SmoothValue get(int I) {
		Object obj = this.target;
		SmoothValue defhelper = (SmoothValue) obj;
		return defhelper;
	}

	public boolean performAction(int I, int C, Bundle b) {
		boolean defvalue = false;
		return defvalue;
	}

	public void dispatchEvent(EventKey key, List list) {
		Object obj = this.target;
		((EventDispatcher) obj).post(new EventRunnable(key, list));
	}

	/**
	 * Fixed timings are returned unchanged; any other is wrapped so it is shifted by the negated
	 * provider offset, e.g. an offset of 5 gives a wrapper of -5.
	 */
	public ClockTiming withOffset(ClockTiming timing) {
		ClockTiming clock;

		if (!(timing instanceof FixedTiming)) {
            Object provider = this.target;
            clock = new OffsetWrapper(-((OffsetProvider) provider).getOffset(), timing);
            timing = clock;
		}

		return timing;
	}

	/**
	 * Clears first, then adds at most the first 128 elements; addAll copies them, so the caller's
	 * list stays separate. Returns false when the new list is empty.
	 */
	public synchronized boolean replaceItems(List list) {
		List newValue;
		Object obj = this.target;

		((ArrayList) obj).clear();

        Object obj2 = this.target;

		// at most 128 items are kept
        if (list.size() > 128) {
			newValue = list.subList(0, 128);
		} else {
            newValue = list;
        }
		return ((ArrayList) obj2).addAll(newValue);
	}

	/**
	 * Loads Consumer through the class loader in target, so the proxy and the component's listener
	 * methods agree on that type. The proxy forwards calls to a ConsumerHandler. The returned
	 * registration keeps the remove method, the component and the same proxy so the listener can
	 * be removed later. Any failure is rethrown unchanged.
	 */
	public ListenerRegistration registerLayoutListener(Object component, ConsumerTarget consumerTarget, HomeActivity activity, LayoutInfoCallback callback) {
		try {
			Object[] args = new Object[2];
			args[0] = activity;
			ConsumerHandler handler = new ConsumerHandler(consumerTarget, callback);
			Class[] addParameterTypes = new Class[2];
			addParameterTypes[0] = Activity.class;
			Class[] proxyInterfaces = new Class[1];
			ClassLoader loader = (ClassLoader) this.target;
			proxyInterfaces[0] = loader.loadClass("java.util.function.Consumer");
			// the listener is a Consumer proxy built at runtime from the given class loader
			Object consumer = Proxy.newProxyInstance(loader, proxyInterfaces, handler);
			Class componentClass = component.getClass();
			addParameterTypes[1] = loader.loadClass("java.util.function.Consumer");
			args[1] = consumer;
			componentClass.getMethod("addWindowLayoutInfoListener", addParameterTypes).invoke(component, args);
			Method removeMethod = component.getClass()
					.getMethod("removeWindowLayoutInfoListener", loader.loadClass("java.util.function.Consumer"));
			return new ListenerRegistration(removeMethod, component, consumer);
		} catch (Throwable thrown) {
			// sneakyThrow never returns; the throw only satisfies the compiler.
			throw sneakyThrow(thrown);
		}
	}

	// passes checked exceptions on without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable propagates with its own
		// type.
		throw (T) thrown;
	}
}
