/*
 * List item for a widget picker that binds a provider's label, optional description and a preview
 * into a WidgetViewHolder. When SdkVersions.V31P is true and the provider reports a usable live
 * layout, it builds a LiveWidgetView from a cloned provider info. Otherwise it falls back to a
 * static preview bound by the holder. The live flag chooses both the height rule and which preview
 * is shown. Each height is clamped between a minimum and maximum size resource, and onBindView
 * hands the item to its callback.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.math.MathUtils;

import dralalio.launcher.R;

public final class WidgetPreviewItem extends AbstractItem {
   public final PackageItem item;
   public final ItemCallback callback;
   public final ItemListener listener;
   public static final ItemCompanion Companion = new ItemCompanion();

   public WidgetPreviewItem(PackageItem item, ItemCallback callback, ItemListener listener) {
      super(53);
      this.item = item;
      this.callback = callback;
      this.listener = listener;
   }

   @Override
   public final void onBindView(ItemAdapter adapter, ViewHolder holder, View itemView) {
      // Passes this item to the callback; the adapter, holder and view are unused.
      this.callback.invoke(this);
   }

   @Override
   public final void bindViewHolder(ViewHolder holder) {
      // Only WidgetViewHolder is handled; any other holder goes to the failed requirement in the
      // else branch.
      if (holder instanceof WidgetViewHolder) {
         Context context = holder.context;
         WidgetViewHolder widgetHolder = (WidgetViewHolder)holder;
         TextView titleView = widgetHolder.titleView;
         PackageItem item = this.item;
         String label = item.label;
         AppWidgetProviderInfo providerInfo = item.providerInfo;
         titleView.setText(label);
         TextView descriptionView = widgetHolder.descriptionView;
         CharSequence description = item.description;
         // Starts true and is cleared whenever no live preview is built. Afterwards it selects
         // both the height formula and whether the static image is bound.
         boolean launchable = true;
         // A null or zero-length description hides the view; text is set only when it will be
         // shown.
         boolean isEmpty = description == null || description.length() == 0;
         descriptionView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
         if (!isEmpty) {
            descriptionView.setText(description);
         }

         float density = context.getResources().getDisplayMetrics().density;
         // Converts the provider's dp minimum height to pixels; for example, 110 dp at density 2.0
         // gives 220 px.
         float minHeight = providerInfo.minHeight * density;
         ViewGroup previewContainer = widgetHolder.previewContainer;
         // Clears the container on every bind so a rebind does not stack a second preview host.
         previewContainer.removeAllViews();
         // A live preview is only shown when the provider offers a usable layout
         if (SdkVersions.V31P) {
            int layoutResId = WidgetLayouts.getLiveLayout(providerInfo);
            // Both -1 and 0 count as no live layout, which sends the item down the static path.
            if (layoutResId != -1 && layoutResId != 0) {
               WidgetPreviewContext previewContext = new WidgetPreviewContext(widgetHolder.context);
               LiveWidgetView liveHost = new LiveWidgetView(previewContext);
               // Sets initialLayout on a clone so the provider info held by the item is left
               // unchanged.
               AppWidgetProviderInfo previewInfo = providerInfo.clone();
               previewInfo.initialLayout = WidgetLayouts.getLiveLayout(providerInfo);
               // The preview stays out of accessibility.
               liveHost.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
               liveHost.setAppWidget(-1, previewInfo);
               liveHost.updateAppWidget(null);
               liveHost.setVisibility(View.VISIBLE);
               liveHost.setFocusable(false);
               liveHost.setPadding(0, 0, 0, 0);
               // If adding the host fails, the error is reported and not rethrown. The flag stays
               // true, so the live height is still used and the static image is still cleared.
               try {
                  previewContainer.addView(liveHost);
               } catch (Exception e) {
                  ErrorReporter.report(e);
               }
            } else {
               launchable = false;
            }
         } else {
            launchable = false;
         }

         int previewHeight;
         if (launchable) {
            // The live height is the pixel minimum height within the live dimen bounds; for
            // example, 220 px stays 220 when the bounds are 100 to 400.
            previewHeight = MathUtils.clamp((int)minHeight, context.getResources().getDimensionPixelSize(R.dimen.widget_live_preview_min_height), context.getResources().getDimensionPixelSize(R.dimen.widget_live_preview_max_height));
         } else {
            // The width is floored at 1 px so the minHeight / minWidth ratio below never divides
            // by zero.
            float minWidth = Math.max(providerInfo.minWidth * context.getResources().getDisplayMetrics().density, 1.0F);
            float cellRatio;
            if (SdkVersions.V31P) {
               int targetCellWidth = providerInfo.targetCellWidth;
               // The cell ratio is height cells over width cells; it is left at 0 when either
               // value is zero, which selects the size ratio instead.
               int targetCellHeight = WidgetCells.calculateCellHeight(providerInfo);
               if (targetCellWidth != 0 && targetCellHeight != 0) {
                  cellRatio = (float)targetCellHeight / targetCellWidth;
               } else {
                  cellRatio = 0.0F;
               }
            } else {
               cellRatio = 0.0F;
            }

            // Static previews scale by the cell aspect ratio, or by the minimum size when no cells are given
            previewHeight = MathUtils.clamp((int)(minHeight * 0.66F * Math.max(1.0F, cellRatio == 0.0F ? minHeight / minWidth : cellRatio)), context.getResources().getDimensionPixelSize(R.dimen.widget_static_preview_min_height), context.getResources().getDimensionPixelSize(R.dimen.widget_static_preview_max_height));
         }

         // For a static preview with minHeight 220 px, minWidth 110 px and no cells, the ratio is
         // 2, giving 220 × 0.66 × 2 = 290 px before the static clamp. A cell ratio below 1 is
         // raised to 1, giving 145 px. The chosen height is then applied to the preview frame.
         ViewSizer.applyHeight(widgetHolder.previewFrame, previewHeight);
         if (launchable) {
            // The live path clears any drawable left in the image view from an earlier bind of
            // this holder.
            widgetHolder.previewImage.setImageDrawable(null);
         } else {
            // The static path lets the holder draw the item's preview into the frame sized above.
            widgetHolder.bindStatic(item);
         }
      } else {
         Check.require("Failed requirement.");
      }
   }

   @Override
   public final ItemListener getListener() {
      return this.listener;
   }
}
