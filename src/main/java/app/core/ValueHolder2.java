/*
 * Abstract holder whose behavior depends on a kind code and on one untyped value field, which each
 * method casts to the type it needs. The kind-only constructor picks the store, another
 * constructor takes the value directly, and a third stores a FallbackOwner as kind 9. The caching
 * methods fill a map, the source-search methods append path entries to a list, and the visibility
 * check reads an EffectOperation. A method whose cast does not fit the current value throws
 * ClassCastException.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ValueHolder2 implements ComponentHost, ValueSource {
   public final int kind;
   public Object value;

   public abstract Object create();

   public abstract void prepare(ActionRequest request);

   public abstract Function1 createAction(ActionRequest request);

   public abstract void accept(Payload payload);

   public abstract Object compute(Object key);

   public abstract Rect computeBounds(int index, Rect bounds);

   public abstract Rect computeChildBounds(ValueHolder2 child, Rect bounds);

   public abstract int countItems();

   public abstract void invalidate();

   public abstract void detachChild();

   public abstract void attachListener(RequestContext context);

   public abstract void attachTo(AttachTarget target);

   public abstract String describe();

   public abstract int getSize();

   public abstract boolean isLoggable(Level level);

   public ValueHolder2(int kind) {
      this.kind = kind;
      // The kind selects the backing store kept in value
      Object store;
      // Kind 3 gets a HashMap for getOrComputeSynchronized, 10 a ConcurrentHashMap for
      // getOrCompute, 6 a plain Object and 5 no store; any other kind, such as 0, gets an
      // ArrayList.
      switch(kind) {
      case 3:
         store = new HashMap<>();
         break;
      case 5:
         store = null;
         break;
      case 6:
         store = new Object();
         break;
      case 10:
         store = new ConcurrentHashMap<>();
         break;
      default:
         store = new ArrayList<>();
      }

      this.value = store;
   }

   public ValueHolder2(int kind, Object value) {
      this.kind = kind;
      this.value = value;
   }

   public ValueHolder2(FallbackOwner owner) {
      this.kind = 9;
      // A null owner fails here with NullPointerException instead of failing later in reset.
      Intrinsics.checkNotNull(owner);
      this.value = owner;
   }

   public void reset() {
      FallbackHandler handler = ((FallbackOwner)this.value).handler;
      FallbackOwner.ensureReady(handler);
      handler.reset();
   }

   public boolean isVisibleAfterTransition() {
      EffectOperation operation = (EffectOperation)this.value;
      View view = operation.target.view;
      // 0: no view, 2: visible, 3: gone, 4: invisible
      int currentState;
      if(view != null) {
         float alpha = view.getAlpha();
         currentState = 4;
         // A VISIBLE view at zero alpha keeps state 4. Otherwise the visibility decides: VISIBLE
         // gives 2, INVISIBLE 4 and GONE 3, and any other value is reported and gives false.
         if(alpha != 0.0F || view.getVisibility() != 0) {
            int visibility = view.getVisibility();
            if(visibility != 0) {
               if(visibility != 4) {
                  if(visibility != 8) {
                     ErrorReporter.report(Messages.concat(visibility, "Unknown visibility "));
                     return false;
                  }
                  currentState = 3;
               }
            } else {
               currentState = 2;
            }
         }
      } else {
         currentState = 0;
      }

      int finalState = operation.finalState;
      // True when the states match or neither one is visible. For example, current 3 with final 4
      // counts as a match, while current 2 with final 4 does not.
      return currentState == finalState || currentState != 2 && finalState != 2;
   }

   public Object getOrCompute(CacheKey key, SlotList slots) {
      ConcurrentHashMap cache = (ConcurrentHashMap)this.value;
      Object existing = cache.get(key);
      Object result;
      if(existing != null) {
         result = existing;
      } else {
         Object created = this.create();
         // putIfAbsent settles a race: when another thread stored a value first, that value is
         // returned and the newly created one is dropped.
         Object previous = cache.putIfAbsent(key, created);
         if(previous == null) {
            int count = slots.count();

            // Only the thread that stored its value releases the slots still marked PENDING.
            for(int i = 0; i < count; ++i) {
               if(SlotMarkers.PENDING.equals(slots.slotAt(i))) {
                  slots.release(i);
               }
            }

            result = created;
         } else {
            result = previous;
         }
      }

      return result;
   }

   public Object getOrComputeSynchronized(Object key) {
      Object result;
      // Locking the map makes the check, the compute and the put one atomic step, so compute runs
      // once per key; a key stored with a null value returns null and is not computed again.
      synchronized((HashMap)this.value) {
         if(!((HashMap)this.value).containsKey(key)) {
            Object computed = this.compute(key);
            ((HashMap)this.value).put(key, computed);
            return computed;
         }
         result = ((HashMap)this.value).get(key);
      }

      return result;
   }

   @Override
   public boolean isEmptyOrSingleNull() {
      List entries = (List)this.value;
      boolean result;
      // True for an empty list or for a single placeholder entry; a list of two placeholders gives
      // false.
      if(!entries.isEmpty() && (entries.size() != 1 || !((ListEntry)entries.get(0)).isPlaceholder())) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public void addChildSource(int index, SourceGroup group, Object child) {
      SourcePathEntry entry = new SourcePathEntry(index, null, null);
      ((ArrayList)this.value).add(entry);
   }

   public boolean findSourceInChildren(int index, SourceGroup group, Object target) {
      ArrayList children = group.children;
      // A group with no child list counts as a match and records the caller's index.
      if(children == null) {
         this.addChildSource(index, group, null);
         return true;
      }

      int size = children.size();
      for(int i = 0; i < size; ++i) {
         Object child = children.get(i);
         if(child instanceof SourceLeaf) {
            if(child == target) {
               this.addChildSource(0, group, child);
               return true;
            }
         } else {
            // A child that is neither a leaf nor a group is reported and ends the whole search
            // with false.
            if(!(child instanceof SourceGroup)) {
               Diagnostics.report("Unexpected child source info ", child);
               return false;
            }
            // When a subgroup matches, each enclosing group adds its entry after the deeper ones,
            // so the list runs from the innermost group to the outermost.
            if(this.findSourceInChildren(index, (SourceGroup)child, target)) {
               this.addChildSource(0, group, child);
               return true;
            }
         }
      }

      return false;
   }

   public void notifyChange(int index, Object marker, SourceGroup group, Object extra) {
      // Only the MatchMarker instance records an entry; every other marker is ignored.
      if(!Intrinsics.areEqual(marker, MatchMarker.INSTANCE)) {
         return;
      }
      this.addChildSource(index, group, null);
   }

   public void onError(RuntimeException error, RequestContext context) {}

   @Override
   public String toString() {
      String text;
      switch(this.kind) {
      // Kind 0 lists its values, or gives an empty string when there are none; every other kind
      // uses Object.toString.
      case 0:
         StringBuilder builder = new StringBuilder();
         List values = (List)this.value;
         if(!values.isEmpty()) {
            builder.append("values=");
            builder.append(Arrays.toString(values.toArray()));
         }

         text = builder.toString();
         break;
      default:
         text = super.toString();
      }

      return text;
   }

   /**
    * These accessors throw NullPointerException on every call; only getList returns something,
    * which is value as a List.
    */
   @Override
   public ServiceRegistry provideEmpty() {
      throw new NullPointerException();
   }

   @Override
   public Context getContext() {
      throw new NullPointerException();
   }

   @Override
   public FallbackHandler getFallback() {
      throw new NullPointerException();
   }

   @Override
   public OptionalState getNullable() {
      throw new NullPointerException();
   }

   @Override
   public SettingsStore getSettings() {
      throw new NullPointerException();
   }

   @Override
   public List getList() {
      return (List)this.value;
   }
}
