/*
 * Looks up activities that match an intent through the PackageManager and reduces the matches to
 * package names. It also merges long bit flags per name into an ordered map. A resolver is created
 * lazily from the context; since its lazy mode takes no lock, it must be reached from a single
 * thread.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PackageQueryHelper {
   public final PackageManager packageManager;
   public final Lazy lazyResolver;

   public PackageQueryHelper(Context context) {
      this.packageManager = context.getPackageManager();
      // LazyThreadSafetyMode.NONE runs the initializer on first access without synchronization, so
      // concurrent first reads could run it twice.
      this.lazyResolver = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PackageResolverInit(1, this, context));
   }

   /**
    * Builds an ACTION_MAIN intent narrowed to the given category, ready to pass to
    * queryPackageNames.
    */
   public static Intent mainIntent(String category) {
      return new Intent("android.intent.action.MAIN").addCategory(category);
   }

   /**
    * ORs the flags into any value already stored for each name, and new names take the flags as
    * given. For example, an existing 0b01 with flags 0b10 becomes 0b11. A name repeated in the
    * list is ORed again, which leaves the value unchanged. The LinkedHashMap keeps the order in
    * which names were first added.
    */
   public static void addFlagsToNames(LinkedHashMap map, long flags, List names) {
      Iterator iterator = names.iterator();
      while (iterator.hasNext()) {
         String name = (String) iterator.next();
         Long existing = (Long) map.get(name);
         long combined = flags;
         if (existing != null) {
            combined = existing | flags;
         }
         map.put(name, combined);
      }
   }

   public final ArrayList queryPackageNames(Intent intent) {
      Iterable resolves = PackageQueryCompat.queryIntent(this.packageManager, intent, 2);
      ArrayList packageNames = new ArrayList();
      Iterator iterator = resolves.iterator();
      while (iterator.hasNext()) {
         ResolveInfo info = (ResolveInfo) iterator.next();
         ActivityInfo activity = info.activityInfo;
         // Results without activityInfo are skipped. Duplicates are kept, so a package with two
         // matching activities appears twice.
         String packageName = activity != null ? activity.packageName : null;
         if (packageName != null) {
            packageNames.add(packageName);
         }
      }
      return packageNames;
   }
}
