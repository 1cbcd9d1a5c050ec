/*
 * Picks one media session, paired with its enabled notification, from the controllers reported to
 * a notification listener, and publishes it as the active session. onControllersChanged ignores
 * lists that match the previous one pairwise. Otherwise updateControllers drops controllers of
 * blocked packages and registers a ControllerCallback on each of them, then calls
 * findActiveNotification to rescan. updateNotification reacts to single notification posts and
 * removals. Every result passes through publishState, which stores it in current and notifies the
 * listener or sets pending. sequence grows with each new selection but is reused when only the
 * current session's notification record is swapped.
 */
package app.core;

import android.content.ComponentName;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.UserHandle;

import dralalio.launcher.notification.NotificationListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MediaSessionTracker {
  public final NotificationListener notificationListener;
  public final Handler handler;
  public final ComponentName componentName;
  public final MediaSessionManager sessionManager;
  /**
   * Null until assigned from outside; while null, publishState only sets pending.
   */
  public SessionListener listener;
  /**
   * Holds the list after blocked packages are filtered out, so selection never sees them.
   */
  public List controllers;
  public NotificationRecord notification;
  public Set blocked;
  /**
   * Controllers of blocked packages that already have a callback registered, so they are not
   * registered twice.
   */
  public Set toUnblock;
  public ActiveSession current;
  public boolean pending;
  public int sequence;
  public final UserHandle userHandle;

  public MediaSessionTracker(NotificationListener notificationListener, Handler handler) {
    this.notificationListener = notificationListener;
    this.handler = handler;
    this.componentName = new ComponentName(notificationListener.getPackageName(),
                                           NotificationListener.class.getName());
    this.sessionManager = (MediaSessionManager) ContextCompat.getSystemService(
        notificationListener, MediaSessionManager.class);
    controllers = EmptyList.INSTANCE;
    // Both start as the shared empty set and are later replaced by new sets rather than modified.
    toUnblock = blocked = EmptySet.INSTANCE;
    userHandle = android.os.Process.myUserHandle();
  }

  /**
   * Pairs controllers by position and compares package name and session token. For example, old
   * [A:t1, B:t2] and new [A:t1, B:t2] return early, while a changed token, a different order or a
   * different size calls updateControllers. Two empty lists do nothing.
   */
  public final void onControllersChanged(List controllers) {
    List oldControllers = this.controllers;
    if (!oldControllers.isEmpty() || !controllers.isEmpty()) {
      if (oldControllers.size() == controllers.size()) {
        Iterator iterator = oldControllers.iterator();
        int index = 0;
        while (true) {
          if (!iterator.hasNext()) {
            return;
          }
          Object item = iterator.next();
          int nextIndex = index + 1;
          // index can only go negative after overflowing past Integer.MAX_VALUE elements.
          if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
          }
          MediaController oldController = (MediaController) item;
          MediaController newController = (MediaController) controllers.get(index);
          if (!Intrinsics.areEqual(oldController.getPackageName(), newController.getPackageName())
              || !Intrinsics.areEqual(oldController.getSessionToken(), newController.getSessionToken())) {
            break;
          }
          index = nextIndex;
        }
      }
      updateControllers(controllers);
    }
  }

  /**
   * Builds new sets instead of editing in place. blocked loses its entry equal to packageName, and
   * toUnblock loses every controller of that package.
   */
  public final void unblockPackage(String packageName) {
    Set blocked = this.blocked;
    LinkedHashSet newBlocked = new LinkedHashSet(MapsKt.mapCapacity(blocked.size()));
    int removed = 0;
    for (Object o : blocked) {
      int keep = 1;
      if (removed == 0 && Intrinsics.areEqual(o, packageName)) {
        removed = 1;
        keep = 0;
      }
      if (keep != 0) {
        newBlocked.add(o);
      }
    }
    this.blocked = newBlocked;
    Iterable iterable = (Iterable) toUnblock;
    LinkedHashSet newUnblock = new LinkedHashSet();
    for (Object o : iterable) {
      Object o2 = o;
      if (!Intrinsics.areEqual(((MediaController) o2).getPackageName(), packageName)) {
        newUnblock.add(o2);
      }
    }
    toUnblock = newUnblock;
  }

  public final void updateControllers(List controllers) {
    if (!((Collection) blocked).isEmpty()) {
      ArrayList remaining = new ArrayList(controllers.size());
      for (MediaController controller : (List<MediaController>) controllers) {
        if (blocked.contains(controller.getPackageName())) {
          // A blocked controller already in toUnblock is neither kept nor registered again.
          if (!toUnblock.contains(controller)) {
            PlaybackState playbackState = controller.getPlaybackState();
            // 3 is PlaybackState.STATE_PLAYING
            if (playbackState != null && playbackState.getState() == 3) {
              unblockPackage(controller.getPackageName());
              updateControllers(controllers);
              return;
            }
            Set unblock = toUnblock;
            LinkedHashSet newUnblock = new LinkedHashSet(MapsKt.mapCapacity(unblock.size() + 1));
            newUnblock.addAll((Collection) unblock);
            newUnblock.add(controller);
            toUnblock = newUnblock;
            controller.registerCallback(new ControllerCallback(this, controller));
          }
        } else {
          remaining.add(controller);
        }
      }
      this.controllers = remaining;
    } else {
      this.controllers = controllers;
    }
    findActiveNotification();
  }

  /**
   * A post does nothing while controllers is empty.
   */
  public final void updateNotification(NotificationRecord notification, boolean posted) {
    NotificationRecord currentNotification = this.notification;
    if (posted) {
      if (!controllers.isEmpty()) {
        int index = 0;
        l1: {
          // The same record object, or one with the same key and userId, replaces the stored
          // record and republishes the current controller with an unchanged sequence.
          if (currentNotification != null) {
            if (notification != currentNotification) {
              String key = currentNotification.sbn.getKey();
              int userId = currentNotification.userId;
              if (notification.userId != userId ? true : !notification.sbn.getKey().equals(key)) {
                break l1;
              }
            }
            this.notification = notification;
            ActiveSession active = current;
            if (active != null) {
              publishState(new ActiveSession(active.controller, sequence, notification));
              return;
            }
            return;
          }
        }
        if ((Boolean) notification.enabled.getValue()) {
          // controllerIndex is the position in matching of the first controller from the
          // notification's package; if there is none, nothing changes.
          List matching = CollectionsKt.filter(controllers, new PackageFilter(this));
          Iterator iterator = matching.iterator();
          int controllerIndex = 0;
          while (true) {
            if (!iterator.hasNext()) {
              controllerIndex = -1;
              break;
            }
            if (Intrinsics.areEqual(((MediaController) iterator.next()).getPackageName(), notification.pkg.packageName)) {
              break;
            }
            controllerIndex++;
          }
          if (controllerIndex == -1) {
            return;
          }
          ActiveSession active = current;
          MediaController activeController;
          MediaSession.Token sessionToken;
          if (active != null && (activeController = active.controller) != null) {
            sessionToken = activeController.getSessionToken();
          } else {
            sessionToken = null;
          }
          Iterator iterator2 = matching.iterator();
          while (true) {
            if (!iterator2.hasNext()) {
              index = -1;
              break;
            }
            if (Intrinsics.areEqual(((MediaController) iterator2.next()).getSessionToken(), sessionToken)) {
              break;
            }
            index++;
          }
          // An active session that appears earlier in matching keeps priority. With matching
          // [X(active), Y], a notification for Y gives controllerIndex 1 and index 0, so it
          // returns. A notification for X gives 0 and 0, so X is republished with a new sequence.
          if (index != -1 && index < controllerIndex) {
            return;
          }
          this.notification = notification;
          publishState(new ActiveSession((MediaController) matching.get(controllerIndex), ++sequence, notification));
        }
      }
    } else if (currentNotification != null && currentNotification.isSameAs(notification)) {
      // Only the removal of the current notification triggers a rescan; other removals are
      // ignored.
      findActiveNotification();
    }
  }

  @Override
  public final String toString() {
    // A limit of -1 lists every controller without truncation.
    return "Mh(md=" + current + ", cons=" + CollectionsKt.joinToString(controllers, ", ",
        "", "", -1, "...", ToStringDefaults.INSTANCE)
        + ", notif=" + notification + ", blocked=" + blocked + ", to_unblock="
        + toUnblock + ")";
  }

  /**
   * The first filtered controller in list order wins if its package record for this process's user
   * has an enabled notification, checked in record order. If none qualifies, the notification is
   * cleared and null is published.
   */
  public final void findActiveNotification() {
    if (!controllers.isEmpty()) {
      for (MediaController controller : (List<MediaController>) CollectionsKt.filter(
          controllers, new PackageFilter(this))) {
        PackageUserKey key = new PackageUserKey(controller.getPackageName(), userHandle);
        PackageRecord record = notificationListener.packageRecords.get(key);
        if (record != null) {
          ArrayList notifications = record.notifications;
          int size = notifications.size();
          int index = 0;
          while (index < size) {
            Object o = notifications.get(index);
            index++;
            NotificationRecord candidate = (NotificationRecord) o;
            if ((Boolean) candidate.enabled.getValue()) {
              this.notification = candidate;
              publishState(new ActiveSession(controller, ++sequence, candidate));
              return;
            }
          }
        }
      }
    }
    this.notification = null;
    publishState(null);
  }

  public final void publishState(ActiveSession active) {
    current = active;
    SessionListener listener = this.listener;
    if (listener != null) {
      listener.onActiveSessionChanged(active);
    } else {
      // current still holds the new state; pending only records that no listener was told.
      pending = true;
    }
  }

}
