/*
 * Packs four unrelated callbacks into one Action: invoke switches on caseIndex and casts the seven
 * Object slots to the types that case stored there. Cases 0 and 1 fill a SheetBuilder with an
 * icon-pack customization sheet, made of a live preview carousel plus one selectable option per
 * enum entry. Case 2 fills a DialogBuilder for choosing an icon pack's default icon. Every other
 * index treats the argument as a tap and steps a seek position through a list of time marks. The
 * slots are final and set once by a constructor, so callers must store values where their case
 * reads them; a mismatch shows up only as a ClassCastException inside invoke.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class DialogActionFunction implements Action {
	/**
	 * Selects the branch of invoke: 0, 1 and 2 have their own cases, and any other value,
	 * including the 3 set by the slider constructor, runs the tap handler.
	 */
	public final int caseIndex;
	/**
	 * These slots hold a different type in each case and are cast inside invoke, so their names
	 * carry no fixed meaning.
	 */
	public final Object dialog;
	public final Object items;
	public final Object options;
	public final Object callback;
	public final Object action;
	public final Object extra;
	public final Object host;

	/**
	 * Constructor for the tap handler: it fixes caseIndex to 3 and stores the drag flag in host,
	 * which is where the default branch reads it back.
	 */
	public DialogActionFunction(Ref.BooleanRef dragOutcome, SliderBounds sliderBounds, SeekBarState sliderState, List list, ValueSupplier valueSupplier, Action seekAction, ValueSupplier endSupplier) {
		super();
		this.caseIndex = 3;
		this.host = dragOutcome;
		this.dialog = sliderBounds;
		this.items = sliderState;
		this.options = list;
		this.callback = valueSupplier;
		this.action = seekAction;
		this.extra = endSupplier;
	}

	/**
	 * General constructor; because options is typed Serializable, whatever a case stores there (an
	 * IconPackSource, a String) must be Serializable at compile time.
	 */
	public DialogActionFunction(Object dialog, Object items, Serializable options, Object callback, Object action, Object extra, Object host, int caseIndex) {
		super();
		this.caseIndex = caseIndex;
		this.dialog = dialog;
		this.items = items;
		this.options = options;
		this.callback = callback;
		this.action = action;
		this.extra = extra;
		this.host = host;
	}

	@Override
	public final Object invoke(Object obj) {
		// The argument is a SheetBuilder in cases 0 and 1, a DialogBuilder in case 2 and a
		// TapPoint otherwise.
		switch (caseIndex) {
			case 0: {
				IconPickerState iconPickerState = (IconPickerState) dialog;
				Collection iconCollection = (Collection) items;
				IconPackSource source = (IconPackSource) options;
				AnyconsConfig.OutlineChroma chromaConfig = (AnyconsConfig.OutlineChroma) callback;
				OptionDecoration paletteDecoration = (OptionDecoration) action;
				OptionDecoration thicknessDecoration = (OptionDecoration) extra;
				Ref.BooleanRef dragOutcome = (Ref.BooleanRef) host;
				SheetBuilder dialogBuilder = (SheetBuilder) obj;
				SheetBuilder.setTag(2, dialogBuilder, "anycons_chroma_customization");
				// Cancelling is turned off; when previews are ready, the continue button added
				// below is what hands dragOutcome to ContinueAction.
				dialogBuilder.cancelable = false;
				Context context = dialogBuilder.context;
				dialogBuilder.setTitle(context.getText(R.string.anycons_customize_title), null);
				dialogBuilder.isCloseable = true;
				dialogBuilder.isPositive = true;
				// The same adapter is given to the carousel and to every OptionSelectAction below,
				// so choosing an option can update the preview that is on screen.
				IconAdapter iconAdapter = new IconAdapter(new AnyconsPreviewLoader(iconPickerState, iconCollection, source, null, 0));
				StateHolder holder = iconPickerState.themeProvider;
				dialogBuilder.setContent(R.layout.dialog_tile_icon_preview_carousel, new RenderAction(18, iconAdapter, holder));
				SheetBuilder.addHeader(dialogBuilder, context.getText(R.string.anycons_color_palette));

				// One option per palette entry; only the entry equal to the current config's
				// palette is marked selected, so the sheet opens on the saved choice.
				for (AnyconsConfig.OutlineChroma.ColorPalette palette : AnyconsConfig.OutlineChroma.ColorPalette.getEntries()) {
					SheetBuilder.addOption(
						dialogBuilder,
						palette,
						context.getText(palette.getNameRes()),
						null,
						new OptionAction(iconPickerState, source, palette, null, 3),
						new OptionSelectAction(palette, source, dialogBuilder, iconAdapter, 4),
						null,
						palette == chromaConfig.getPalette(),
						false,
						paletteDecoration,
						null,
						676
					);
				}

				SheetBuilder.addHeader(dialogBuilder, context.getText(R.string.anycons_material_line_thickness));

				// Thickness options follow the same pattern, with their own decoration and their
				// own OptionAction and OptionSelectAction variants.
				for (AnyconsConfig.OutlineChroma.Thickness thickness : AnyconsConfig.OutlineChroma.Thickness.getEntries()) {
					SheetBuilder.addOption(
						dialogBuilder,
						thickness,
						context.getText(thickness.getNameRes()),
						null,
						new OptionAction(iconPickerState, source, thickness, null, 4),
						new OptionSelectAction(thickness, source, dialogBuilder, iconAdapter, 5),
						null,
						thickness == chromaConfig.getThickness(),
						false,
						thicknessDecoration,
						null,
						676
					);
				}

				// A continue button is offered only once the preview factory reports ready; until
				// then the sheet shows the iconSlots content instead.
				if (((IconPreviewFactory) iconPickerState.previewFactory).getState().ready) {
					SheetBuilder.addButton(
						dialogBuilder,
						context.getText(R.string.button_continue),
						null,
						null,
						new ContinueAction(dragOutcome, null, 3),
						6
					);
				} else {
					SheetBuilder.setIconsContent(dialogBuilder, iconPickerState.iconSlots, 4);
				}

				return UnitValue.INSTANCE;
			}
			case 1: {
				IconPickerState iconPickerState2 = (IconPickerState) dialog;
				Collection iconCollection2 = (Collection) items;
				IconPackSource source2 = (IconPackSource) options;
				AnyconsConfig.Outline anyconIcon = (AnyconsConfig.Outline) callback;
				OptionDecoration fillTypeDecoration = (OptionDecoration) action;
				OptionDecoration thicknessDecoration2 = (OptionDecoration) extra;
				Ref.BooleanRef dragOutcome2 = (Ref.BooleanRef) host;
				SheetBuilder dialogBuilder2 = (SheetBuilder) obj;
				SheetBuilder.setTag(2, dialogBuilder2, "anycons_outlined_customization");
				dialogBuilder2.cancelable = false;
				Context context2 = dialogBuilder2.context;
				dialogBuilder2.setTitle(context2.getText(R.string.anycons_customize_title), null);
				dialogBuilder2.isCloseable = true;
				dialogBuilder2.isPositive = true;
				// Same structure as case 0 for outlined icons: the fill type takes the place of
				// the palette, and the Outline thickness enum is used.
				IconAdapter iconAdapter2 = new IconAdapter(new AnyconsPreviewLoader(iconPickerState2, iconCollection2, source2, null, 1));
				StateHolder holder2 = iconPickerState2.themeProvider;
				dialogBuilder2.setContent(R.layout.dialog_tile_icon_preview_carousel, new RenderAction(18, iconAdapter2, holder2));
				SheetBuilder.addHeader(dialogBuilder2, context2.getText(R.string.anycons_outline_type));

				for (AnyconsConfig.Outline.FillType fillType : AnyconsConfig.Outline.FillType.getEntries()) {
					SheetBuilder.addOption(
						dialogBuilder2,
						fillType,
						context2.getText(fillType.getNameRes()),
						null,
						new OptionAction(iconPickerState2, source2, fillType, null, 5),
						new OptionSelectAction(fillType, source2, dialogBuilder2, iconAdapter2, 0),
						null,
						fillType == anyconIcon.getFillType(),
						false,
						fillTypeDecoration,
						null,
						676
					);
				}

				SheetBuilder.addHeader(dialogBuilder2, context2.getText(R.string.anycons_material_line_thickness));

				for (AnyconsConfig.Outline.Thickness thickness2 : AnyconsConfig.Outline.Thickness.getEntries()) {
					SheetBuilder.addOption(
						dialogBuilder2,
						thickness2,
						context2.getText(thickness2.getNameRes()),
						null,
						new OptionAction(iconPickerState2, source2, thickness2, null, 6),
						new OptionSelectAction(thickness2, source2, dialogBuilder2, iconAdapter2, 1),
						null,
						thickness2 == anyconIcon.getThickness(),
						false,
						thicknessDecoration2,
						null,
						676
					);
				}

				if (((IconPreviewFactory) iconPickerState2.previewFactory).getState().ready) {
					SheetBuilder.addButton(
						dialogBuilder2,
						context2.getText(R.string.button_continue),
						null,
						null,
						new ContinueAction(dragOutcome2, null, 4),
						6
					);
				} else {
					SheetBuilder.setIconsContent(dialogBuilder2, iconPickerState2.iconSlots, 4);
				}

				return UnitValue.INSTANCE;
			}
			case 2: {
				// Here the slots hold the dialog params, repository, package name, pack context,
				// preview drawable, save settings and icon provider.
				DialogParams dialogState = (DialogParams) dialog;
				IconPackRepository iconPackRepo3 = (IconPackRepository) items;
				String pkgName3 = (String) options;
				PackContext packContext = (PackContext) callback;
				Drawable drawable = (Drawable) action;
				SaveSettings saveSettings = (SaveSettings) extra;
				IconProvider iconProvider = (IconProvider) host;
				DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
				DialogBuilder.setPresenterTag(dialogBuilder3, "custom_icon_pack_default");
				dialogBuilder3.dialogTag = "ICON_PACK";
				dialogBuilder3.dialogParams.state = dialogState;
				Context context3 = dialogBuilder3.context;
				dialogBuilder3.setTitle(context3.getText(R.string.icon_pack_dialog_default_icon_title));
				// Cancel, positive and negative each get their own action: cancel runs
				// DefaultIconAction for the package, positive saves via IconPackSaveAction, and
				// negative loads via IconPackLoadAction using the icon provider.
				dialogBuilder3.setCancelAction(new DefaultIconAction(iconPackRepo3, pkgName3, null, 4));
				dialogBuilder3.setContentView(R.layout.dialog_content_shortcut_preview, new RenderAction(25, packContext, drawable));
				DialogBuilder.setPositive(
					dialogBuilder3,
					context3.getText(R.string.icon_pack_dialog_default_icon_button_positive),
					null,
					false,
					false,
					null,
					new IconPackSaveAction(iconPackRepo3, packContext, saveSettings, null),
					54
				);
				DialogBuilder.setNegative(
					dialogBuilder3,
					context3.getText(R.string.icon_pack_dialog_default_icon_button_negative),
					false,
					new IconPackLoadAction(iconPackRepo3, packContext, pkgName3, iconProvider, null, 3),
					6
				);
				return UnitValue.INSTANCE;
			}
			default: {
				Ref.BooleanRef dragOutcome3 = (Ref.BooleanRef) host;
				SliderBounds sliderBounds = (SliderBounds) dialog;
				SeekBarState sliderState = (SeekBarState) items;
				List list = (List) options;
				ValueSupplier valueSupplier = (ValueSupplier) callback;
				Action action2 = (Action) action;
				ValueSupplier valueSupplier2 = (ValueSupplier) extra;
				TapPoint pointerEvent = (TapPoint) obj;
				// Taps are ignored while this shared flag is set.
				if (!dragOutcome3.element) {
					// A tap in the left third steps back, anywhere else steps forward.
					float x = Float.intBitsToFloat((int) (pointerEvent.original >> 32));
					boolean isLeftHalf = x < ((int) (((SliderBoundsNode) sliderBounds).needsScroll >> 32)) * 0.33333334f;
					long value = ((TimeSpan) valueSupplier.invoke()).rawValue;
					// Index of the last mark that is not after the current position.
					int index = VideoPlayerScreenKt.indexOfLastNotAfter(value, list);
					MutableValue handle = sliderState.seekHandle;
					if (isLeftHalf) {
						VideoPlayerScreenKt.reportVideoEvent(11, index);
						// Going back restarts the current mark unless the position is within
						// AUTO_HIDE_DELAY of it, in which case it moves to the previous mark. For
						// example, marks at 0, 10 s and 20 s with the position at 21 s give index
						// 2 and a distance of 1 s; the target is 10 s if that distance is below
						// AUTO_HIDE_DELAY, otherwise 20 s.
						long distance = TimeSpan.minus(value, ((TimeSpan) list.get(index)).rawValue);
						int cmp = TimeSpan.compare(distance, VideoPlayerScreenKt.AUTO_HIDE_DELAY);
						int prevIndex = cmp < 0 ? index - 1 : index;
						// At index 0 the previous index is -1, so it is clamped to the first mark.
						TimeSpan prevItem = (TimeSpan) list.get(prevIndex >= 0 ? prevIndex : 0);
						// The handle receives a fresh TimeSpan before action2 is given the target,
						// so the slider shows the new position.
						handle.setValue(new TimeSpan(prevItem.rawValue));
						action2.invoke(prevItem);
					} else {
						VideoPlayerScreenKt.reportVideoEvent(12, index);
						// On the last mark there is nothing ahead, so the end supplier is invoked
						// instead of seeking.
						if (index == CollectionsKt.getLastIndex(list)) {
							valueSupplier2.invoke();
						} else {
							TimeSpan nextItem = (TimeSpan) list.get(index + 1);
							handle.setValue(new TimeSpan(nextItem.rawValue));
							action2.invoke(nextItem);
						}
					}
				}
				return UnitValue.INSTANCE;
			}
		}
	}
}
