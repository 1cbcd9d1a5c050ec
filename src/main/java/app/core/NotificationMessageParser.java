package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.app.RemoteInput;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class NotificationMessageParser implements KoinComponent {
    public static final ParserCompanion Companion = new ParserCompanion();
    public final Lazy defaultMessages = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ParserInitializer(this, 24));
    public final Lazy iconProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ParserInitializer(this, 25));
    public final Lazy lazyTitle = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ParserInitializer(this, 26));
    public final Lazy iconMapLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ParserInitializer(this, 27));

    public static final MessageSender messageFromBundle(Bundle bundle) {
        if (FlagConstants.IS_P_OR_LATER) {
            Person person = SizeSpec.asPerson(FlagConstants.TYPED_PARCELABLES
                    ? (Parcelable) bundle.getParcelable("android.messagingUser", Person.class)
                    : bundle.getParcelable("android.messagingUser"));
            if (person != null) {
                return SenderMapper.fromPerson(person);
            }
            return null;
        }
        CharSequence charSequence = bundle.getCharSequence("android.selfDisplayName");
        if (charSequence != null) {
            MessageSender j = new MessageSender();
            j.name = charSequence;
            j.uri = null;
            j.icon = null;
            j.key = null;
            j.bot = false;
            j.important = false;
            return j;
        }
        return null;
    }

    public static void appendText(Bundle bundle, SpannableStringBuilder builder) {
        CharSequence charSequence = bundle.getCharSequence("android.text");
        if (charSequence != null && charSequence.length() != 0) {
            builder.append(charSequence);
        }
    }

    public final IconProvider getIconProvider() {
        return (IconProvider) iconProvider.getValue();
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    public final ParsedNotification buildMessage(NotificationRecord record, Notification notification, Bundle bundle,
            String style, Context context, WearableData wearable, Collection collection) {
        try {
            Long notificationId = record.notificationId;
            long l = notificationId != null ? notificationId.longValue()
                    : NotificationIds.counter.getAndIncrement();
            ConversationHeader header = record.getHeader();
            CharSequence data = bundle.getCharSequence("android.title.big");
            Map iconMap2 = ((IconMap) iconMapLazy.getValue()).getIconMap(record.headerKey.key);
            List wearActions = wearable.actions;
            ArrayList list = new ArrayList<>();
            boolean z2 = list.isEmpty();
            String str = null;
            if (z2) {
                Notification.Action[] aArr = notification.actions;
                if (aArr != null && aArr.length != 0) {
                    int count = Math.min(aArr.length, 3);
                    for (int i = 0; i < count; i++) {
                        Notification.Action action = aArr[i];
                        ActionItem item;
                        if (action != null) {
                            CharSequence actionTitle = action.title;
                            if (actionTitle != null) {
                                if (actionTitle.length() == 0) {
                                    actionTitle = null;
                                }
                                if (actionTitle != null) {
                                    PendingIntent actionIntent = action.actionIntent;
                                    Integer num;
                                    if (ActionItem.useActionIcons) {
                                        Icon icon = action.getIcon();
                                        if (iconMap2 != null && icon != null && icon.getType() == 2) {
                                            num = (Integer) iconMap2.get(icon.getResId());
                                        } else {
                                            num = null;
                                        }
                                    } else {
                                        num = null;
                                    }
                                    item = new ActionItem(action, actionTitle, null, actionIntent, num);
                                } else {
                                    item = null;
                                }
                            } else {
                                item = null;
                            }
                        } else {
                            item = null;
                        }
                        if (item != null) {
                            list.add(item);
                        }
                    }
                }
            }
            int wearableCount = Math.min(4 - list.size(), 2);
            if (wearableCount > 0 && !wearActions.isEmpty() && FlagConstants.WEAR_ACTIONS_ENABLED) {
                int count = Math.min(wearActions.size(), wearableCount);
                for (int i = 0; i < count; i++) {
                    Notification.Action action = (Notification.Action) wearActions.get(i);
                    CharSequence actionTitle = action.title;
                    ActionItem actionItem;
                    if (actionTitle != null) {
                        if (actionTitle.length() == 0) {
                            actionTitle = null;
                        }
                        if (actionTitle != null) {
                            Icon icon = action.getIcon();
                            Drawable actionDrawable = icon != null ? icon.loadDrawable(context) : null;
                            PendingIntent pendingIntent = action.actionIntent;
                            actionItem = new ActionItem(action, actionTitle, actionDrawable, pendingIntent, null);
                        } else {
                            actionItem = null;
                        }
                    } else {
                        actionItem = null;
                    }
                    if (actionItem != null) {
                        list.add(actionItem);
                    }
                }
            }
            if (!collection.isEmpty()) {
                list.addAll(collection);
            }
            boolean noActions = list.isEmpty();
            List emptyList = EmptyList.INSTANCE;
            ReplyAction replyAction;
            // Picks the first action that accepts free-form remote input as the reply action.
            search: {
                if (noActions) {
                    replyAction = null;
                } else {
                    int size = list.size();
                    int i = 0;
                    while (i < size) {
                        ActionItem actionItem = (ActionItem) list.get(i);
                        i++;
                        Notification.Action action = actionItem.action;
                        if (action == null) {
                            continue;
                        }
                        RemoteInput[] array = action.getRemoteInputs();
                        if (array != null) {
                            RemoteInput remoteInput = null;
                            for (RemoteInput input : array) {
                                if (input.getAllowFreeFormInput()) {
                                    remoteInput = input;
                                    break;
                                }
                            }
                            if (remoteInput != null) {
                                PendingIntent pendingIntent = action.actionIntent;
                                if (pendingIntent == null) {
                                    continue;
                                }
                                List choices = wearable.choices;
                                if (choices.isEmpty()) {
                                    CharSequence[] inputChoices = remoteInput.getChoices();
                                    if (inputChoices != null) {
                                        choices = ArraysKt.toList(inputChoices);
                                    } else {
                                        choices = null;
                                    }
                                    if (choices == null) {
                                        choices = emptyList;
                                    }
                                }
                                List replyChoices = choices.size() > 3 ? choices.subList(0, 3) : choices;
                                replyAction = new ReplyAction(record, actionItem, action, pendingIntent, remoteInput,
                                        replyChoices);
                                break search;
                            }
                        }
                    }
                    replyAction = null;
                }
            }
            if (replyAction != null) {
                ActionItem replyItem = replyAction.item;
                if (!list.isEmpty() && CollectionsKt.first(list) != replyItem) {
                    list.remove(replyItem);
                    list.add(0, replyItem);
                }
            }
            ConversationSection sectionData;
            if (Intrinsics.areEqual(style, "android.app.Notification$MessagingStyle")) {
                boolean isGroupConversation = record.isGroupConversation;
                int avatarSize = record.getAvatarSize();
                Parcelable[] messagingStyle = bundle.getParcelableArray("android.messages");
                if (messagingStyle == null) {
                    sectionData = null;
                } else {
                    CharSequence sl = bundle.getCharSequence("android.conversationTitle");
                    Lazy fallbackSender = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderTask(19, bundle));
                    ArrayList messageList = MessageArrayParser.parse(messagingStyle);
                    List groups;
                    if (messageList.size() < 2) {
                        if (!messageList.isEmpty()) {
                            MessagingItem first = (MessagingItem) CollectionsKt.first(messageList);
                            groups = Collections.singletonList(new MessageGroup(first));
                        } else {
                            groups = emptyList;
                        }
                    } else {
                        // Consecutive messages from the same sender are grouped together.
                        ArrayList grouped = new ArrayList<>(6);
                        groups = grouped;
                        int size = messageList.size();
                        CharSequence lastKey = null;
                        MessageGroup currentGroup = null;
                        int i = 0;
                        while (i < size) {
                            Object o = messageList.get(i);
                            i++;
                            MessagingItem messagingItem = (MessagingItem) o;
                            MessageSender sender = messagingItem.sender;
                            CharSequence key;
                            if (sender == null) {
                                key = null;
                            } else {
                                key = sender.key;
                                if (key == null) {
                                    key = sender.name;
                                }
                            }
                            if (currentGroup != null && TextUtils.equals(key, lastKey)) {
                                currentGroup.messages.add(messagingItem);
                            } else {
                                currentGroup = new MessageGroup(messagingItem);
                                grouped.add(currentGroup);
                                lastKey = key;
                            }
                        }
                    }
                    if (groups.size() == 1 && !isGroupConversation) {
                        StringBuilder fullText = new StringBuilder();
                        MessageGroup group = (MessageGroup) CollectionsKt.single(groups);
                        MessageSender groupSender;
                        Drawable avatar;
                        if (FlagConstants.IS_P_OR_LATER && (groupSender = group.sender) != null) {
                            avatar = getIconProvider().loadIcon(groupSender, avatarSize, false);
                        } else {
                            avatar = null;
                        }
                        if (sl == null || sl.length() == 0) {
                            MessageSender sender = group.sender;
                            if (sender == null) {
                                sender = (MessageSender) fallbackSender.getValue();
                            }
                            if (sender != null) {
                                sl = sender.name;
                            } else {
                                sl = null;
                            }
                        }
                        int lastIndex = CollectionsKt.getLastIndex(group.messages);
                        ArrayList messages = group.messages;
                        int size = messages.size();
                        int index = 0;
                        int position = 0;
                        while (position < size) {
                            Object message = messages.get(position);
                            position++;
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            fullText.append(((MessagingItem) message).text);
                            if (index != lastIndex) {
                                fullText.append('\n');
                            }
                            index = nextIndex;
                        }
                        sectionData = new ConversationSection(avatar, sl, fullText, emptyList, 5);
                    } else {
                        ArrayList lines = new ArrayList<>();
                        // Only the last six groups are shown.
                        int i = groups.size() - 6;
                        if (i < 0) {
                            i = 0;
                        }
                        int size = groups.size();
                        for (; i < size; i++) {
                            MessageGroup group = (MessageGroup) groups.get(i);
                            MessageSender sender = group.sender;
                            ArrayList messages = group.messages;
                            if (sender == null) {
                                sender = (MessageSender) fallbackSender.getValue();
                            }
                            CollectionsKt.getLastIndex(messages);
                            Drawable avatar;
                            if (sender != null) {
                                avatar = getIconProvider().loadIcon(sender, record.getAvatarSize(), true);
                            } else {
                                avatar = null;
                            }
                            CharSequence senderName = sender != null ? sender.name : null;
                            String text = CollectionsKt.joinToString(messages, "\n", "", "", -1, "...",
                                    new MessageTextTransform(4));
                            lines.add(new MessageLine(avatar, senderName, text));
                        }
                        Drawable avatar;
                        if (!isGroupConversation) {
                            Iterator iterator = groups.iterator();
                            while (true) {
                                MessageSender sender;
                                if (iterator.hasNext()) {
                                    sender = ((MessageGroup) iterator.next()).sender;
                                    if (sender == null) {
                                        continue;
                                    }
                                } else {
                                    sender = null;
                                }
                                avatar = sender != null
                                        ? getIconProvider().loadIcon(sender, avatarSize, false) : null;
                                break;
                            }
                        } else {
                            avatar = getIconProvider().getAvatar(record);
                        }
                        sectionData = new ConversationSection(avatar, sl, null, lines, 5);
                    }
                }
            } else {
                sectionData = null;
            }
            List sectionLines;
            if (sectionData != null) {
                sectionLines = (List) sectionData.lines;
            } else {
                sectionLines = null;
            }
            List messageLines = sectionLines != null ? sectionLines : emptyList;
            CharSequence sectionTitle;
            if (sectionData != null) {
                sectionTitle = (CharSequence) sectionData.title;
            } else {
                sectionTitle = null;
            }
            if (sectionTitle != null && sectionTitle.length() != 0) {
                data = (CharSequence) sectionData.title;
            } else if (data != null && data.length() != 0) {
                if (TextComparer.isSameText(data, header.title)) {
                    data = null;
                }
            } else {
                data = header.summary;
            }
            CharSequence otherText = bundle.getCharSequence("android.subText");
            if (otherText != null && otherText.length() != 0
                    && !TextComparer.isSameText(otherText, header.title)) {
                if (data != null && data.length() != 0) {
                    data = context.getString(R.string.concatenation_middot, data, otherText);
                } else {
                    data = otherText;
                }
            }
            CharSequence sql;
            if (sectionData != null) {
                sql = (CharSequence) sectionData.text;
                if (sql == null) {
                    sql = "";
                }
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                sql = spannableStringBuilder;
                if (style != null) {
                    switch (style) {
                        case "android.app.Notification$InboxStyle": {
                            CharSequence[] textLines = bundle.getCharSequenceArray("android.textLines");
                            if (textLines != null && textLines.length != 0) {
                                int i = 0;
                                for (CharSequence line : textLines) {
                                    int next = i + 1;
                                    if (line != null && line.length() != 0) {
                                        spannableStringBuilder.append(line);
                                        if (i < textLines.length - 1) {
                                            spannableStringBuilder.append('\n');
                                        }
                                    }
                                    i = next;
                                }
                            }
                            break;
                        }
                        case "android.app.Notification$BigTextStyle":
                        case "android.app.Notification$BigPictureStyle": {
                            CharSequence bigText = bundle.getCharSequence("android.bigText");
                            CharSequence cleanedText;
                            if (bigText != null) {
                                // Marks which characters to keep: invisible formatting characters are dropped,
                                // runs of whitespace collapse to one and line breaks only follow visible text.
                                boolean[] keep = new boolean[bigText.length()];
                                boolean pendingBreak = false;
                                int spaceStart = -1;
                                boolean afterVisible = false;
                                int lastBreak = -1;
                                int charCount;
                                for (int index = 0; index < bigText.length(); index += charCount) {
                                    int codePoint = Character.codePointAt(bigText, index);
                                    charCount = Character.charCount(codePoint);
                                    if (codePoint != 65279 && ((8289 > codePoint || codePoint >= 8294)
                                            && (65529 > codePoint || codePoint >= 65532) && codePoint != 119120
                                            && codePoint != 119129
                                            && (119155 > codePoint || codePoint >= 119163))) {
                                        if (BidiCharacters.isStrong(codePoint)) {
                                            boolean atEnd = index + charCount >= bigText.length();
                                            if (!pendingBreak || atEnd) {
                                                continue;
                                            }
                                            keep[index] = true;
                                            lastBreak = index;
                                            pendingBreak = false;
                                            spaceStart = -1;
                                        } else {
                                            if (!Character.isSpaceChar(codePoint) && codePoint != 9
                                                    && codePoint != 10240 && codePoint != 12644
                                                    && codePoint != 4447 && codePoint != 4448
                                                    && codePoint != 65440) {
                                                if (spaceStart != -1) {
                                                    Arrays.fill(keep, spaceStart,
                                                            Character.charCount(Character.codePointAt(bigText,
                                                                    spaceStart)) + spaceStart, true);
                                                    spaceStart = -1;
                                                }
                                                Arrays.fill(keep, index, index + charCount, true);
                                                if (codePoint != 173 && codePoint != 847 && codePoint != 6068
                                                        && codePoint != 6069
                                                        && (6155 > codePoint || codePoint >= 6159)
                                                        && codePoint != 65532
                                                        && (8203 > codePoint || codePoint >= 8206)
                                                        && codePoint != 8288 && codePoint != 8206
                                                        && codePoint != 8207 && codePoint != 1564
                                                        && (8234 > codePoint || codePoint >= 8239)
                                                        && (8298 > codePoint || codePoint >= 8304)
                                                        && (8294 > codePoint || codePoint >= 8298)) {
                                                    pendingBreak = true;
                                                    afterVisible = true;
                                                }
                                                continue;
                                            }
                                            if (afterVisible) {
                                                spaceStart = index;
                                            }
                                        }
                                        afterVisible = false;
                                    }
                                }
                                if (!pendingBreak && lastBreak != -1) {
                                    keep[lastBreak] = false;
                                }
                                if (!(bigText instanceof Spanned)) {
                                    int length = bigText.length();
                                    StringBuilder sb = new StringBuilder(length);
                                    int position = 0;
                                    int keepIndex = 0;
                                    while (position < bigText.length()) {
                                        char charAt = bigText.charAt(position);
                                        int nextKeepIndex = keepIndex + 1;
                                        if (keep[keepIndex]) {
                                            if (charAt == '\n' || charAt == '\r' || charAt == '\f'
                                                    || charAt == '\u000b' || charAt == '\u0085'
                                                    || charAt == '\u2028' || charAt == '\u2029') {
                                                charAt = '\n';
                                            }
                                            sb.append(charAt);
                                        }
                                        position++;
                                        keepIndex = nextKeepIndex;
                                    }
                                    cleanedText = sb.toString();
                                } else {
                                    SpannableStringBuilder spanned = new SpannableStringBuilder(bigText);
                                    int start;
                                    for (int end = bigText.length(); end > 0; end = start) {
                                        start = end - 1;
                                        if (keep[start]) {
                                            if (bigText.charAt(start) != '\n'
                                                    && BidiCharacters.isStrong(bigText.charAt(start))) {
                                                spanned.replace(start, end, "\n");
                                            }
                                        } else {
                                            for (; start > 0 && !keep[start - 1]; start--) {}
                                            spanned.delete(start, end);
                                        }
                                    }
                                    cleanedText = spanned;
                                }
                            } else {
                                cleanedText = null;
                            }
                            if (cleanedText != null && cleanedText.length() != 0) {
                                spannableStringBuilder.append(cleanedText);
                            } else {
                                appendText(bundle, spannableStringBuilder);
                            }
                            break;
                        }
                        default:
                            appendText(bundle, spannableStringBuilder);
                            break;
                    }
                } else {
                    appendText(bundle, spannableStringBuilder);
                }
                TextAppearanceSpan[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(),
                        TextAppearanceSpan.class);
                for (TextAppearanceSpan span : spans) {
                    spannableStringBuilder.removeSpan(span);
                }
            }
            Drawable drawable = getIconProvider().getBigIcon(record);
            boolean isPicture = Intrinsics.areEqual(style, "android.app.Notification$BigPictureStyle");
            if (drawable == null) {
                if ((sectionData != null ? (Drawable) sectionData.icon : null) != null) {
                    drawable = (Drawable) sectionData.icon;
                } else if (isPicture) {
                    if (bundle.containsKey("android.largeIcon.big")) {
                        Parcelable parcelableValue;
                        if (FlagConstants.TYPED_PARCELABLES) {
                            parcelableValue = bundle.getParcelable("android.largeIcon.big", Parcelable.class);
                        } else {
                            parcelableValue = bundle.getParcelable("android.largeIcon.big");
                        }
                        if (parcelableValue != null) {
                            if (parcelableValue instanceof Icon) {
                                drawable = ((Icon) parcelableValue).loadDrawable(context);
                            } else if (parcelableValue instanceof Bitmap) {
                                drawable = new BitmapIcon((Bitmap) parcelableValue);
                            } else {
                                drawable = null;
                            }
                        } else {
                            drawable = null;
                        }
                    } else {
                        drawable = getIconProvider().getAvatar(record);
                    }
                } else {
                    drawable = getIconProvider().getAvatar(record);
                }
            }
            Drawable mainAvatar = drawable == null ? getIconProvider().getFallbackIcon(record) : drawable;
            BitmapIcon bitmapIcon;
            if (isPicture) {
                if (bundle.containsKey("android.picture")) {
                    Bitmap p = (Bitmap) (FlagConstants.TYPED_PARCELABLES
                            ? (Parcelable) bundle.getParcelable("android.picture", Bitmap.class)
                            : bundle.getParcelable("android.picture"));
                    if (p != null) {
                        bitmapIcon = new BitmapIcon(p);
                    } else {
                        bitmapIcon = null;
                    }
                } else {
                    bitmapIcon = null;
                }
            } else {
                bitmapIcon = null;
            }
            String namedCalled = isPicture && FlagConstants.PICTURE_DESCRIPTION_SUPPORTED
                    ? java.util.Objects.toString(bundle.getCharSequence("android.pictureContentDescription"), null) : str;
            MessageIconLoader iconLoader = new MessageIconLoader(this, mainAvatar, record, 5);
            IconSupplier iconSupplier = new IconSupplier(iconLoader);
            return new ParsedNotification(l, data, sql, messageLines, mainAvatar, iconSupplier, bitmapIcon,
                    namedCalled, list, replyAction);
        } catch (Throwable th) {
            throw th;
        }
    }
}
