/*
 * Robolectric tests that feed notifications to a real NotificationListener service and check four
 * things: how each one is parsed into title, text, message lines and ordered actions; how the
 * media tracker pairs a playing session with a posted notification; and how the home screen opens,
 * fills and closes a per-app notification popup. The @Before method gives each test a new
 * listener. post wraps a Notification in a StatusBarNotification with a fresh id and hands it to
 * onNotificationPosted, and parsed reads back the first parsed record of a package. Popup tests
 * build HomeActivity and then idle the main looper, so posted work and timed animations have run
 * before views are checked.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.graphics.Point;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.service.notification.StatusBarNotification;

import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Application context used to build every Notification and PendingIntent in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private NotificationListener listener;

    @Before
    public void startListener() {
        // setupService creates the service and runs its creation lifecycle, so each test works on
        // a new listener with its own packageRecords and mediaTracker.
        listener = Robolectric.setupService(NotificationListener.class);
    }

    /**
     * Static, so it keeps counting across tests. It is pre-incremented, so the first id is 1 and
     * no two posts in a run share an id. Because of this, two posts from one package stay two
     * notifications, which clearAllEmptiesThePopup relies on when it expects 2 items.
     */
    private static int ids;

    private StatusBarNotification post(String packageName, Notification notification) {
        // The arguments are package, op package, id, no tag, a fixed uid of 10001, pid 0, the
        // notification, the current user, no override group key and the current time as post time.
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, ++ids, null, 10001, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
        listener.onNotificationPosted(sbn);
        return sbn;
    }

    private ParsedNotification parsed(String packageName) {
        // Records are keyed by package plus the current user handle, the same user that post uses.
        // The method assumes the package has posted at least once and reads only its first
        // notification.
        PackageRecord record = listener.packageRecords.get(new PackageUserKey(packageName, Process.myUserHandle()));
        return (ParsedNotification) ((NotificationRecord) record.notifications.get(0)).parsed.getValue();
    }

    private Notification.Action action(String title, int request) {
        // Both the request code and the intent action vary with request. Android matches
        // PendingIntents by request code and intent, so without this each action would reuse the
        // first action's PendingIntent.
        PendingIntent intent = PendingIntent.getBroadcast(context, request, new Intent("a" + request), PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Action.Builder(null, title, intent).build();
    }

    /**
     * Keeps the order of parsed.actions, so that tests can assert how the actions were reordered
     * and trimmed.
     */
    private static List<CharSequence> titles(ParsedNotification parsed) {
        List<CharSequence> titles = new ArrayList<>();
        for (Object item : parsed.actions) {
            titles.add(((ActionItem) item).title);
        }
        return titles;
    }

    /**
     * Three messages become two lines because Ann's two consecutive messages merge into one line
     * joined by a newline. Four actions go in (Mark read, Reply, Mute, Block) and three come out
     * with Reply first, so the fourth action, Block, is dropped once Reply moves to the front.
     */
    @Test
    public void messagingNotificationParsesGroupsAndPutsReplyFirst() {
        Person me = new Person.Builder().setName("Me").build();
        Person ann = new Person.Builder().setName("Ann").setKey("ann").build();
        Person bob = new Person.Builder().setName("Bob").setKey("bob").build();
        Notification.MessagingStyle style = new Notification.MessagingStyle(me).setConversationTitle("Team").setGroupConversation(true)
                .addMessage("Hi", 1, ann).addMessage("Are you there?", 2, ann).addMessage("Yes", 3, bob);
        // FLAG_MUTABLE because a RemoteInput's reply is filled into the intent when it is sent,
        // which an immutable PendingIntent would not allow.
        PendingIntent replyIntent = PendingIntent.getBroadcast(context, 9, new Intent("reply"), PendingIntent.FLAG_MUTABLE);
        Notification.Action reply = new Notification.Action.Builder(null, "Reply", replyIntent)
                .addRemoteInput(new RemoteInput.Builder("text").setAllowFreeFormInput(true).build()).build();
        Notification notification = new Notification.Builder(context, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setStyle(style).addAction(action("Mark read", 1)).addAction(reply).addAction(action("Mute", 2))
                .addAction(action("Block", 3)).build();
        post("com.example.chat", notification);
        ParsedNotification parsed = parsed("com.example.chat");
        assertEquals("Team", parsed.title.toString());
        assertEquals(2, parsed.lines.size());
        MessageLine first = (MessageLine) parsed.lines.get(0);
        assertEquals("Ann", first.name);
        assertEquals("Hi\nAre you there?", first.text);
        assertEquals("Yes", ((MessageLine) parsed.lines.get(1)).text);
        assertNotNull(parsed.replyAction);
        assertEquals(Arrays.asList("Reply", "Mark read", "Mute"), titles(parsed));
        // The reply action and the first list entry must be the very same object, not equal
        // copies.
        assertSame(parsed.replyAction.item, parsed.actions.get(0));
    }

    /**
     * With one sender and no group flag there are no separate lines: the sender's name becomes the
     * title and the messages are joined with newlines into the text.
     */
    @Test
    public void singleSenderConversationJoinsTheMessages() {
        Person me = new Person.Builder().setName("Me").build();
        Person ann = new Person.Builder().setName("Ann").build();
        Notification notification = new Notification.Builder(context, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setStyle(new Notification.MessagingStyle(me).addMessage("One", 1, ann).addMessage("Two", 2, ann)).build();
        post("com.example.chat", notification);
        ParsedNotification parsed = parsed("com.example.chat");
        assertEquals("Ann", parsed.title.toString());
        assertEquals("One\nTwo", parsed.text.toString());
        assertTrue(parsed.lines.isEmpty());
    }

    /**
     * The sub text "work" wins over the content title, and the big text wins over the content
     * text. The big text is cleaned: the U+FEFF character is removed, the three spaces collapse to
     * one, the three newlines shrink to one and the trailing newline is trimmed, giving "Hello
     * world\nBye".
     */
    @Test
    public void plainNotificationCleansBigTextAndJoinsSubText() {
        Notification notification = new Notification.Builder(context, "mail").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle("Subject").setContentText("short").setSubText("work")
                .setStyle(new Notification.BigTextStyle().bigText("Hello\uFEFF   world\n\n\nBye\n"))
                .addAction(action("Archive", 4)).build();
        post("com.example.mail", notification);
        ParsedNotification parsed = parsed("com.example.mail");
        assertEquals("work", parsed.title.toString());
        assertEquals("Hello world\nBye", parsed.text.toString());
        // No action carries a RemoteInput, so there is no reply action.
        assertNull(parsed.replyAction);
        assertEquals(Arrays.asList("Archive"), titles(parsed));
        assertNotNull(parsed.iconSupplier.get());
        NotificationRecord record = (NotificationRecord) listener.packageRecords
                .get(new PackageUserKey("com.example.mail", Process.myUserHandle())).notifications.get(0);
        // A SwitchedProvider built with 0 and the record yields a snapshot carrying the record's
        // key.
        assertEquals(record.key, ((NotificationSnapshot) new SwitchedProvider(0, record).get()).key);
    }

    private MediaController controller(String packageName, int state) {
        // Each controller is bound to the token of a new session. The shadow then overrides its
        // package and playback state (position 0, speed 1).
        MediaController controller = new MediaController(context, new MediaSession(context, packageName).getSessionToken());
        shadowOf(controller).setPackageName(packageName);
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(state, 0, 1f).build());
        return controller;
    }

    /**
     * Both packages post the same notification, but only com.example.music is playing, so the
     * tracker must pick that controller and its notification. Removing that notification clears
     * the current session and publishes null.
     */
    @Test
    public void trackerPicksThePlayingSessionWithANotification() {
        List<ActiveSession> published = new ArrayList<>();
        // Records every value the tracker hands to its listener, including the final null.
        listener.mediaTracker.listener = published::add;
        MediaController stopped = controller("com.example.radio", PlaybackState.STATE_STOPPED);
        MediaController playing = controller("com.example.music", PlaybackState.STATE_PLAYING);
        Notification media = new Notification.Builder(context, "media").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle("Song").build();
        post("com.example.radio", media);
        StatusBarNotification music = post("com.example.music", media);
        listener.mediaTracker.onControllersChanged(Arrays.asList(stopped, playing));
        ActiveSession active = listener.mediaTracker.current;
        assertSame(playing, active.controller);
        assertEquals("com.example.music", active.notification.pkg.packageName);
        listener.onNotificationRemoved(music);
        assertNull(listener.mediaTracker.current);
        assertNull(published.get(published.size() - 1));
    }

    /**
     * A paused controller from a blocked package is filtered out completely. Once it reports
     * STATE_PLAYING, the package leaves the block list and its controller becomes current.
     */
    @Test
    public void blockedPackageComesBackOnceItPlays() {
        MediaController paused = controller("com.example.music", PlaybackState.STATE_PAUSED);
        post("com.example.music", new Notification.Builder(context, "media").setSmallIcon(android.R.drawable.sym_def_app_icon).build());
        MediaSessionTracker tracker = listener.mediaTracker;
        // Replaces the tracker's block list with a mutable set, so the tracker can remove the
        // package from it later.
        tracker.blocked = new java.util.LinkedHashSet(Arrays.asList("com.example.music"));
        tracker.updateControllers(Arrays.asList(paused));
        assertTrue(tracker.controllers.isEmpty());
        assertNull(tracker.current);
        PlaybackState play = new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build();
        // Order matters here: the new state is set, the controller is added to the shadow session
        // manager, then the state-change callback fires, and last the looper is idled so the
        // tracker's posted handling runs before the asserts.
        shadowOf(paused).setPlaybackState(play);
        shadowOf(tracker.sessionManager).addController(paused);
        shadowOf(paused).executeOnPlaybackStateChanged(play);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracker.blocked.isEmpty());
        assertSame(paused, tracker.current.controller);
    }

    /**
     * A chat notification from "Ann" whose only action is a free-form reply, so the popup shows
     * its reply box.
     */
    private Notification chat(String text) {
        PendingIntent replyIntent = PendingIntent.getBroadcast(context, 9, new Intent("reply"), PendingIntent.FLAG_MUTABLE);
        Notification.Action reply = new Notification.Action.Builder(null, "Reply", replyIntent)
                .addRemoteInput(new RemoteInput.Builder("text").setAllowFreeFormInput(true).build()).build();
        return new Notification.Builder(context, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle("Ann").setContentText(text).addAction(reply).build();
    }

    private NotificationPopup open(HomeActivity home, String packageName) {
        // Returns null when the package has no notifications (see the com.example.none check).
        // Otherwise the popup's posted layout work runs during the idle that follows.
        NotificationPopup popup = NotificationPopupModel.open(home, new PackageUserKey(packageName, Process.myUserHandle()), new Point(10, 10));
        shadowOf(Looper.getMainLooper()).idle();
        return popup;
    }

    private static void close(NotificationPopup popup) {
        ((NotificationPopupModel) popup.model).dismiss();
        // The one-second idle lets the delayed close work finish, after which the popup root is
        // GONE.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Tapping an app that has a notification starts no activity, because its popup opens instead.
     * An app with no notifications starts its own component once the looper is idled.
     */
    @Test
    public void tappingAnAppWithNotificationsOpensItsPopupInsteadOfTheApp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        post("com.example.chat", chat("Hi"));
        // The adapter belongs to the RecyclerView that is the first child of home_root.
        AppListAdapter adapter = (AppListAdapter) ((androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) home.findViewById(dralalio.launcher.R.id.home_root)).getChildAt(0)).getAdapter();
        AppRecord chat = new AppRecord();
        chat.packageName = "com.example.chat";
        chat.className = "com.example.chat.Main";
        adapter.tap(new View(home), chat);
        assertNull(shadowOf(home).getNextStartedActivity());
        AppRecord plain = new AppRecord();
        plain.packageName = "com.example.plain";
        plain.className = "com.example.plain.Main";
        adapter.tap(new View(home), plain);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("com.example.plain", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
    }

    /**
     * Reply drafts are kept per package. The draft typed for chat does not show in the other app's
     * popup, it comes back when chat is reopened, and it is cleared both from the repository and
     * from the field once sent. Escape on the activity also closes the popup and unbinds the
     * model.
     */
    @Test
    public void popupOpensForAnAppAndKeepsReplyDraftsPerConversation() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        post("com.example.chat", chat("Hi"));
        post("com.example.other", chat("Hello"));
        // No notifications for this package, so no popup is created.
        assertNull(NotificationPopupModel.open(home, new PackageUserKey("com.example.none", Process.myUserHandle()), new Point()));
        NotificationPopup popup = open(home, "com.example.chat");
        assertEquals(1, ((NotificationPopupModel) popup.model).getAdapter().getItemCount());
        assertTrue(popup.getHeaderText().getText().toString().contains("com.example.chat"));
        assertEquals(View.VISIBLE, popup.getReplyGroup().getVisibility());
        popup.getReplyEditText().setText("See you");
        close(popup);
        assertEquals(View.GONE, popup.getRootView().getVisibility());
        NotificationPopup other = open(home, "com.example.other");
        assertEquals("", other.getReplyEditText().getText().toString());
        assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE)));
        assertFalse(home.popupBinding.popupVisible.getValue());
        assertNull(((NotificationPopupModel) other.model).getPopup());
        NotificationPopup again = open(home, "com.example.chat");
        assertEquals("See you", again.getReplyEditText().getText().toString());
        again.getReplySendButton().performClick();
        assertNull(HomeRepository.INSTANCE.replyDraft);
        assertEquals("", again.getReplyEditText().getText().toString());
    }

    /** Taps the app's row in the home screen's app list. */
    private static void tapApp(HomeActivity home, String packageName) {
        AppRecord record = new AppRecord();
        record.packageName = packageName;
        record.className = packageName + ".Main";
        android.view.ViewGroup root = home.findViewById(dralalio.launcher.R.id.home_root);
        ((AppListAdapter) ((androidx.recyclerview.widget.RecyclerView) root.getChildAt(0)).getAdapter()).tap(root, record);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Closing with Escape and reopening must reset the content's scale and the drag layout's alpha
     * to 1, show the single row again, and not add a second item decoration.
     */
    @Test
    public void popupShowsItsRowsAgainAtTheSecondOpening() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        post("com.example.chat", chat("Hi"));
        tapApp(home, "com.example.chat");
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tapApp(home, "com.example.chat");
        PopupBinding binding = home.popupBinding;
        assertEquals(View.VISIBLE, binding.root.getVisibility());
        assertEquals(View.VISIBLE, binding.content.getVisibility());
        assertEquals(1f, binding.content.getScaleX(), 0f);
        assertEquals(1f, binding.dragDismissLayout.getAlpha(), 0f);
        assertEquals(1, binding.recyclerView.getChildCount());
        assertEquals(1, binding.recyclerView.getItemDecorationCount());
    }

    /**
     * Clicking a row sends the notification's content intent, which the shadow application records
     * as the next started activity. The same click also hides the popup.
     */
    @Test
    public void tappingANotificationOpensItAndClosesThePopup() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PendingIntent open = PendingIntent.getActivity(context, 1, new Intent("open.chat"), PendingIntent.FLAG_IMMUTABLE);
        post("com.example.chat", new Notification.Builder(context, "chat").setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle("Ann").setContentIntent(open).build());
        tapApp(home, "com.example.chat");
        home.popupBinding.recyclerView.getChildAt(0).performClick();
        assertEquals("open.chat", shadowOf((android.app.Application) context).getNextStartedActivity().getAction());
        assertFalse(home.popupBinding.popupVisible.getValue());
    }

    /**
     * Two posts from one package make two items. Clear all removes both and, once the delay
     * passes, closes the popup and unbinds the model.
     */
    @Test
    public void clearAllEmptiesThePopup() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        post("com.example.chat", chat("Hi"));
        post("com.example.chat", chat("Again"));
        NotificationPopup popup = open(home, "com.example.chat");
        NotificationPopupModel model = (NotificationPopupModel) popup.model;
        assertEquals(2, model.getAdapter().getItemCount());
        popup.getClearAll().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(model.buildItems().isEmpty());
        assertNull(model.getPopup());
        assertFalse(popup.getRootView().getVisibility() == View.VISIBLE);
    }

    /**
     * Removing the only notification of the open package closes the popup after the one-second
     * idle.
     */
    @Test
    public void popupClosesWhenItsLastNotificationIsRemoved() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StatusBarNotification sbn = post("com.example.chat", chat("Hi"));
        NotificationPopup popup = open(home, "com.example.chat");
        listener.onNotificationRemoved(sbn);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(((NotificationPopupModel) popup.model).getPopup());
    }
}
