/*
 * Gathers static helpers that share no state with one another. Some fill a SheetBuilder with
 * privacy-dialog text, buttons and items, appending to its items list in call order. Others check
 * characters and build errors while parsing an Instant, or truncate text. One remembers a cached
 * value across composition passes, using a state registry and two slots in the SlotComposer.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class PrivacyDialogsKt {
   /**
    * Entry n is 10^n for n from 0 to 9; 10^10 would not fit in an int.
    */
   public static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
   /**
    * These indices skip every multiple of three, and SEPARATOR_POSITIONS lists the first two of
    * those gaps.
    */
   public static final int[] DIGIT_POSITIONS_FIVE_GROUPS = {1, 2, 4, 5, 7, 8, 10, 11, 13, 14};
   public static final int[] SEPARATOR_POSITIONS = {3, 6};
   public static final int[] DIGIT_POSITIONS_THREE_GROUPS = {1, 2, 4, 5, 7, 8};

   public static final String unsavableStateMessage(Object value) {
      return value + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
   }

   /**
    * A thin space (U+2009) separates the thank-you text from the heart DrawableSpan, which
    * SpanApplier receives together with the same builder.
    */
   public static final void addThankYouMessage(SheetBuilder sheet) {
      SpannableStringBuilder body = new SpannableStringBuilder();
      Context context = sheet.context;
      body.append(context.getText(R.string.thank_you_for_your_help));
      body.append('\u2009');
      SpanApplier.apply(body, new DrawableSpan(context.getDrawable(R.drawable.ic_ip_act_heart), 1.2F, 2));
      SheetBuilder.addText(sheet, body, false, 14);
   }

   /**
    * Returns null when the predicate accepts the character, otherwise an error naming it; for
    * example, text "2024-01" at position 4 yields '-', so an expected dash passes. The position
    * must be below text.length(), or charAt throws.
    */
   public static final ParseError expectChar(String text, String expected, int position, Action predicate) {
      char actual = text.charAt(position);
      return ((Boolean)predicate.invoke(actual)).booleanValue()
         ? null
         : instantParseError(text, "Expected " + expected + ", but got '" + actual + "' at position " + position);
   }

   /**
    * Subtracts '0' (48) from each character; "07" at start 0 gives (48-48)*10 + (55-48) = 7. The
    * caller must make sure both characters are digits.
    */
   public static final int parseTwoDigits(int start, String text) {
      char tensChar = text.charAt(start);
      int tens = (tensChar - 48) * 10;
      int onesChar = text.charAt(start + 1);
      return tens + (onesChar - 48);
   }

   /**
    * The remind-later button is added only while the stored reminder state says to remind. The
    * no-thanks button is always added, built directly with the current item count as its index, so
    * it lands after any earlier item.
    */
   public static final void addDismissButtons(SheetBuilder sheet, ReminderKey key, ReminderSource store) {
      Context context = sheet.context;
      if (((ReminderRepository) store).stateFor(key).shouldRemind()) {
         SheetBuilder.addButton(
            sheet,
            context.getText(R.string.button_remind_me_later),
            null,
            "remind_me_later",
            new ReminderAction(store, key, 0),
            2
         );
      }

      CharSequence noThanksText = context.getText(R.string.button_no_thanks);
      ReminderAction noThanksAction = new ReminderAction(store, key, 1);
      ArrayList items = sheet.items;
      items.add(new SheetButton(noThanksText, items.size(), R.layout.dialog_sheet_button_secondary,
         ButtonRole.NEGATIVE, "no_thanks", noThanksAction));
   }

   /**
    * The link text begins two characters after linkStartIndex, skipping the "?" placeholder and
    * the narrow no-break space (U+202F). If the notice plus its space is 41 characters long, "?"
    * sits at 41, the space at 42, and the clickable span covers 43 through 43 plus the link
    * length.
    */
   public static final void addLearnMoreSection(SheetBuilder sheet) {
      Context context = sheet.context;
      SpannableStringBuilder body = new SpannableStringBuilder();
      SpanApplier.apply(body, new DrawableSpan(context.getDrawable(R.drawable.ic_ip_act_sapling), 1.2F, 2));
      PrivacyNotices.Companion.getClass();
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
      spannableStringBuilder.append(context.getText(R.string.study_part_of_dwi_notice));
      spannableStringBuilder.append(" ");
      CharSequence linkText = context.getText(R.string.button_learn_more);
      LearnMoreListener learnMoreListener = new LearnMoreListener(sheet, 0);
      int linkStartIndex = spannableStringBuilder.length();
      spannableStringBuilder.append("?");
      spannableStringBuilder.append('\u202f');
      spannableStringBuilder.append(linkText);
      int linkTextStart = 2 + linkStartIndex;
      spannableStringBuilder.setSpan(
         new ClickableSpanLink(1, learnMoreListener), linkTextStart, linkTextStart + linkText.length(), 17
      );
      // The "?" placeholder is drawn as the info icon.
      Drawable infoDrawable = context.getDrawable(R.drawable.ic_unthemed_info);
      spannableStringBuilder.setSpan(new DrawableSpan(infoDrawable, 1.2F, 3), linkStartIndex, linkStartIndex + 1, 17);
      body.append(spannableStringBuilder);
      SheetBuilder.addText(sheet, body, true, 8);
   }

   /**
    * The input is cut to 64 characters before being quoted, so a very long string cannot flood the
    * message.
    */
   public static final ParseError instantParseError(String text, String message) {
      String truncated = truncate(64, text);
      return new ParseError(9, message + " when parsing an Instant from \"" + truncated + '"', text, false);
   }

   /**
    * The composer's compound key, written in base 36, is the registry key. On the first pass the
    * slot is empty, so a restored value, passed through key.converter, or else the default seeds a
    * new holder. The cached result is used only while the arguments equal the holder's argument
    * keys element by element; otherwise the default is recomputed.
    */
   public static final Object rememberCachedValue(Object[] arguments, ValueKey key, ValueSupplier getDefaultValue, SlotComposer composer, int changed) {
      long uid = composer.compoundKey;
      RadixChecks.checkRadix(36);
      String uidStr = Long.toString(uid, 36);
      StateRegistry saveableStateRegistry = (StateRegistry)composer.consume(StateRegistryLocals.registry);
      Object holder = composer.rememberedValue();
      Object value = null;
      EmptyValue empty = ComposerEmpty.INSTANCE;
      if (holder == empty) {
         Object restored;
         Object initial;
         if (saveableStateRegistry != null && (restored = saveableStateRegistry.consumeRestored(uidStr)) != null) {
            initial = ((Action) key.converter).invoke(restored);
         } else {
            initial = null;
         }

         Object startValue = initial == null ? getDefaultValue.invoke() : initial;
         CachedValueHolder newInstance = new CachedValueHolder(key, saveableStateRegistry, uidStr, startValue, arguments);
         composer.updateRememberedValue(newInstance);
         holder = newInstance;
      }

      CachedValueHolder cachedHolder = (CachedValueHolder)holder;
      if (Arrays.equals(arguments, cachedHolder.argumentKeys)) {
         value = cachedHolder.cachedResult;
      }

      if (value == null) {
         value = getDefaultValue.invoke();
      }

      // The non-short-circuit | makes each changed call run on every pass, always in the same
      // order.
      boolean invalid = composer.changed(cachedHolder)
         | ((changed & 112 ^ 48) > 32 && composer.changed(key) || (changed & 48) == 32)
         | composer.changed(saveableStateRegistry) | composer.changedString(uidStr) | composer.changed(value)
         | composer.changed(arguments);
      // A second remembered slot holds the update action. It is replaced whenever any input
      // changed or the slot is still empty, and it is reused otherwise.
      Object updater = composer.rememberedValue();
      Object result;
      if (!invalid && updater != empty) {
         result = value;
      } else {
         result = value;
         HolderUpdateAction update = new HolderUpdateAction(cachedHolder, key, saveableStateRegistry, uidStr, result, arguments, 0);
         composer.updateRememberedValue(update);
         updater = update;
      }

      SideEffects.schedule((ValueSupplier)updater, composer);
      return result;
   }

   public static final Object rememberCachedValueWithDefaults(Object[] arguments, ValueSupplier getDefault, SlotComposer composer) {
      // Passes a copy of the arguments array, the default key and a fixed changed mask.
      return rememberCachedValue(Arrays.copyOf(arguments, arguments.length), CacheKeys.defaultKey, getDefault, composer, 3456);
   }

   /**
    * Values below 10 get a leading '0', so 7 becomes "07" and 12 stays "12".
    */
   public static final void appendPaddedTwoDigits(StringBuilder builder, StringBuilder buffer, int unsigned) {
      if (unsigned < 10) {
         buffer.append('0');
      }

      buffer.append(unsigned);
   }

   /**
    * Text at or under the limit is returned as is; with limit 64, a 70-character string becomes
    * its first 64 characters plus "...", 67 in all.
    */
   public static final String truncate(int limit, String text) {
      return text.length() <= limit ? text.toString() : text.subSequence(0, limit).toString() + "...";
   }

   /**
    * Adds a header and then three principle items in a fixed order, each keyed by its own string
    * id.
    */
   public static final void addPrinciples(SheetBuilder sheet) {
      Context context = sheet.context;
      SheetBuilder.addHeader(sheet, context.getText(R.string.wellbeing_initiative_v2_data_principles_header));
      SheetBuilder.addItem(
         sheet,
         "transparency",
         context.getText(R.string.wellbeing_initiative_v2_data_principles_transparency_title),
         context.getText(R.string.dwi_study_principles_transparency_description),
         SheetBuilder.icon(R.drawable.ic_ip_act_sliders),
         null,
         false,
         880
      );
      SheetBuilder.addItem(
         sheet,
         "no_misuse",
         context.getText(R.string.privacy_principle_no_misuse),
         context.getText(R.string.dwi_study_principles_no_misuse_description),
         SheetBuilder.icon(R.drawable.ic_ip_act_money_off),
         null,
         false,
         880
      );
      SheetBuilder.addItem(
         sheet,
         "identity_protection",
         context.getText(R.string.privacy_principle_identity_protection),
         context.getText(R.string.dwi_study_principles_identity_description),
         SheetBuilder.icon(R.drawable.ic_ip_act_shield),
         null,
         false,
         880
      );
   }
}
