/*
 * Builds the widget picker's contents on a coroutine in one of two modes, chosen by stateIndex. In
 * mode 1, it asks the widget provider for AppWidgetProviderInfo records and groups the visible
 * entries by package-user key. It then ranks up to eight groups as suggestions, using a fixed
 * per-package weight table plus the currently selected widget, and returns the suggestions
 * followed by every group sorted. In mode 0, it flattens the presenter's group list into display
 * items: a title, a description, each group header, and the previews of the group matching the
 * selected package. Neither body suspends, so invoke returns the finished list directly.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class WidgetPreviewLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body that invokeSuspend runs: 0 builds display items, and any other value loads
     * and groups providers. create maps every non-zero value to 1.
     */
    public final int stateIndex;
    /**
     * Both bodies read all their inputs from this presenter, and every ClickReference built here
     * is bound to it.
     */
    public final WidgetPickerPresenter presenter;

    public WidgetPreviewLambda(WidgetPickerPresenter presenter, Continuation completion, int stateIndex) {
        // The arity 2 matches the Function2 contract: one scope argument plus the completion.
        super(2, completion);
      this.stateIndex = stateIndex;
        this.presenter = presenter;
    }

  @Override
  public final Object invoke(Object scope, Object completion) {
      // Both switch arms do the same thing: make a fresh instance with this mode through create,
      // then run it immediately.
      int index = stateIndex;
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (index) {
          case 0:
              // COROUTINE_SUSPENDED is passed in as the result value. throwOnFailure only throws
              // for a failed Result, so it passes through untouched.
              return ((WidgetPreviewLambda) create(coroutineScope, continuation)).invokeSuspend(singleton);
          default:
              return ((WidgetPreviewLambda) create(coroutineScope, continuation)).invokeSuspend(singleton);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (stateIndex) {
            case 0: {
                ResultKt.throwOnFailure(result);
                ItemBuilder items = new ItemBuilder();
                WidgetPickerPresenter presenter;
                // The local presenter caches the field for the rest of this body. The title comes
                // from the presenter's header.
                items.add(new TitleItem((presenter = this.presenter).header.title));
                items.add(new DescriptionItem(presenter.context, presenter.resources, R.string.app_options_select_widget_description, null, 56));
                // widgets is cast unchecked to a list of WidgetGroup, the same type the other mode
                // returns.
                Object groups = presenter.widgets;
                // Each group header is emitted before its previews. For example, with groups A and
                // B and selectedPackage equal to B's key, where B holds two entries, the result
                // is: title, description, A, B, B's first preview, B's second preview.
                for (WidgetGroup group : (List<WidgetGroup>) groups) {
                    items.add(group);
                    // Only the expanded group lists its widget previews
                    if (Intrinsics.areEqual(group.key, presenter.selectedPackage)) {
                        Object groupEntries = group.items;
                        for (WidgetInfoEntry entry : (List<WidgetInfoEntry>) groupEntries) {
                            // Each preview item holds its entry, a click reference bound to the
                            // presenter's onClickOnWidgetPreviewHsi, and the enclosing group's
                            // listener.
                            items.add(new WidgetPreviewItem(entry, new ClickReference(1, presenter, WidgetPickerPresenter.class, "onClickOnWidgetPreviewHsi", "onClickOnWidgetPreviewHsi(Lbitpit/launcher/widget/WidgetPreviewHsi;)V", 0, 21), group.listener));
                        }
                    }
                }
                // The ItemBuilder itself is the returned value.
                return items;
            }
            default: {
                ResultKt.throwOnFailure(result);
                WidgetPickerPresenter presenter = this.presenter;
                WidgetOwner owner = presenter.owner;
                WidgetLookup lookup = presenter.lookup;
                // A LinkedHashMap keeps keys in the order each key first appears in the provider
                // list. That order fixes the order in which keys are weighted and the order of
                // otherHeaders before it is sorted.
                LinkedHashMap entriesByKey = new LinkedHashMap();
                WidgetProvider provider = (WidgetProvider) presenter.widgetSource;
                // The arguments are passed as they stand, and the result is read as a list of
                // AppWidgetProviderInfo.
                ArrayList providerInfos = provider.query(null, true);
                // The list is presized to the provider count, or 10 if the size is unknown.
                ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(providerInfos, 10));
                int size = providerInfos.size();
                int index = 0;
                int listIndex = 0;
                while (true) {
                    if (listIndex >= size) {
                        break;
                    }
                    Object element = providerInfos.get(listIndex);
                    listIndex++;
                    int nextIndex = index + 1;
                    // index numbers entries from 0. If it ever wraps negative past
                    // Integer.MAX_VALUE items, throwCountOverflow throws, so the throw null that
                    // follows is never reached.
                    if (index >= 0) {
                        AppWidgetProviderInfo info = (AppWidgetProviderInfo) element;
                        ContextHolder contextHolder = provider.context;
                        // Every entry shares the same context value read from the provider.
                        entries.add(new WidgetInfoEntry(index, info, contextHolder.value));
                        index = nextIndex;
                    } else {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
                int entryCount = entries.size();
                int entryIndex = 0;
                while (entryIndex < entryCount) {
                    Object element = entries.get(entryIndex);
                    entryIndex++;
                    WidgetEntry entry = (WidgetInfoEntry) element;
                    // Hidden entries are dropped before grouping. A package whose entries are all
                    // hidden gets no key, and therefore no group, suggestion or header.
                    if (!entry.hidden) {
                        PackageUserKey key = entry.key;
                        // Get-or-create: the first entry for a key creates its bucket, and later
                        // entries for that key append to it.
                        Object bucket = entriesByKey.get(key);
                        if (bucket == null) {
                            bucket = new ArrayList();
                            entriesByKey.put(key, bucket);
                        }
                        ((List) bucket).add(entry);
                    }
                }
                for (List group : (Collection<List>) entriesByKey.values()) {
                    // Each bucket is sorted in place by its entries' natural ordering.
                    CollectionsKt.sort(group);
                }
                ArrayList otherHeaders = new ArrayList();
                ArrayList headers = new ArrayList();
                // keys is a live view of the map's key set. The map is not changed after this
                // point, so the view stays stable.
                Collection keys = (Collection) entriesByKey.keySet();
                // Per-package weights used to pick the suggested widget groups
                LinkedHashMap weights = new LinkedHashMap();
                // Table keys are bare package names. Every PackageUserKey with the same
                // packageName therefore gets the same weight, whatever its user part. A package
                // missing from the table is never suggested unless it is the selected one.
                weights.put("org.kustom.widget", 0.5738255033557047);
                weights.put("com.weawow", 0.46835443037974683);
                weights.put("com.locket.Locket", 0.3902439024390244);
                weights.put("com.appgenix.bizcal", 0.36);
                weights.put("com.sec.android.daemonapp", 0.35714285714285715);
                weights.put("com.ticktick.task", 0.3541666666666667);
                weights.put("com.samsung.android.lool", 0.33695652173913043);
                weights.put("org.breezyweather", 0.32608695652173914);
                weights.put("widget.dd.com.overdrop.free", 0.3181818181818182);
                weights.put("prox.lab.calclock", 0.2916666666666667);
                weights.put("mobi.lockdown.weather", 0.2857142857142857);
                weights.put("com.google.android.apps.wellbeing", 0.2621664050235479);
                weights.put("com.habitnow", 0.2608695652173913);
                weights.put("com.todoist", 0.24);
                weights.put("com.samsung.android.forest", 0.23333333333333334);
                weights.put("todolist.scheduleplanner.dailyplanner.todo.reminders", 0.21875);
                weights.put("com.duolingo", 0.21450151057401812);
                weights.put("org.tasks", 0.17391304347826086);
                weights.put("com.yazio.android", 0.16129032258064516);
                weights.put("uk.gov.metoffice.weather.android", 0.15151515151515152);
                weights.put("com.microsoft.todos", 0.14461538461538462);
                weights.put("com.toggl.giskard", 0.14285714285714285);
                weights.put("net.daylio", 0.13513513513513514);
                weights.put("de.wetteronline.wetterapp", 0.1346153846153846);
                weights.put("org.howwefeel.moodmeter", 0.13333333333333333);
                weights.put("com.motorola.timeweatherwidget", 0.12658227848101267);
                weights.put("me.proton.android.calendar", 0.1262135922330097);
                weights.put("com.mihoyo.hoyolab", 0.12280701754385964);
                weights.put("de.dwd.warnapp", 0.12);
                // One boxed Double is reused for packages that share the same weight.
                Double weight = 0.11764705882352941;
                weights.put("com.hrd.vocabulary", weight);
                weights.put("ru.yandex.music", weight);
                weights.put("com.burockgames.timeclocker", 0.11428571428571428);
                weights.put("com.onedebit.chime", 0.1111111111111111);
                weights.put("com.google.android.apps.tasks", 0.10108864696734059);
                weights.put("com.mobilefootie.wc2010", 0.08928571428571429);
                weights.put("com.google.android.googlequicksearchbox", 0.08900031338138514);
                weights.put("com.accuweather.android", 0.08571428571428572);
                weights.put("uk.co.openweather", 0.08490566037735849);
                weights.put("com.tencent.ig", 0.07575757575757576);
                weights.put("no.nrk.yr", 0.07547169811320754);
                weights.put("com.android.notes", 0.075);
                weights.put("com.icemobile.albertheijn", 0.07317073170731707);
                weights.put("com.teslamotors.tesla", 0.07142857142857142);
                weights.put("notion.id", 0.07047619047619047);
                weights.put("com.dywx.larkplayer", 0.07017543859649122);
                weights.put("com.google.android.deskclock", 0.06633499170812604);
                weights.put("ai.perplexity.app.android", 0.06274509803921569);
                weights.put("com.duckduckgo.mobile.android", 0.060810810810810814);
                Double weight1 = 0.06060606060606061;
                weights.put("com.anydo", weight1);
                weights.put("com.cronometer.android.gold", weight1);
                weights.put("com.finch.finch", 0.06);
                weights.put("com.cron.calendar", 0.05952380952380952);
                weights.put("com.weather.Weather", 0.05172413793103448);
                weights.put("com.google.android.calendar", 0.05084745762711865);
                weights.put("com.google.android.apps.fitness", 0.05064655172413793);
                Double weight2 = 0.05;
                weights.put("com.tradingview.tradingviewapp", weight2);
                weights.put("com.wonder", weight2);
                weights.put("ninja.sesame.app.edge", 0.049773755656108594);
                weights.put("com.nothing.smartcenter", 0.04950495049504951);
                Double weight3 = 0.04918032786885246;
                weights.put("com.vivaldi.browser", weight3);
                weights.put("in.krosbits.musicolet", weight3);
                weights.put("com.sirma.mobile.bible.android", 0.047337278106508875);
                weights.put("io.homeassistant.companion.android", 0.046875);
                weights.put("com.transsion.phoenix", 0.045871559633027525);
                Double weight4 = 0.043478260869565216;
                weights.put("com.okinc.okex.gp", weight4);
                weights.put("com.costarastrology", weight4);
                weights.put("com.yahoo.mobile.client.android.finance", 0.04081632653061224);
                weights.put("com.google.android.keep", 0.04065934065934066);
                weights.put("com.nis.app", 0.04);
                weights.put("com.habitrpg.android.habitica", 0.039473684210526314);
                Double weight5 = 0.0392156862745098;
                weights.put("company.thebrowser.arc", weight5);
                weights.put("com.windyty.android", weight5);
                Double weight6 = 0.038461538461538464;
                weights.put("com.wizconnected.wiz2", weight6);
                weights.put("com.coinmarketcap.android", weight6);
                weights.put("com.oneplus.deskclock", 0.0374331550802139);
                weights.put("com.samsung.android.app.notes", 0.035545023696682464);
                weights.put("com.samsung.android.calendar", 0.03364485981308411);
                weights.put("com.flyersoft.moonreaderp", 0.03361344537815126);
                weights.put("com.spotify.music", 0.03287279656979514);
                Double weight7 = 0.03225806451612903;
                weights.put("com.superelement.pomodoro", weight7);
                weights.put("com.sillens.shapeupclub", weight7);
                weights.put("com.acorns.android", weight7);
                Double weight8 = 0.031746031746031744;
                weights.put("com.spotlightsix.zentimerlite2", weight8);
                weights.put("com.ss.android.ugc.aweme", weight8);
                weights.put("eu.faircode.netguard", 0.03125);
                weights.put("com.samsung.android.app.routines", 0.030821917808219176);
                weights.put("au.com.shiftyjelly.pocketcasts", 0.03076923076923077);
                weights.put("com.rlk.weathers", 0.03048780487804878);
                weights.put("com.coloros.alarmclock", 0.030418250950570342);
                weights.put("com.sec.android.app.clockpackage", 0.02990325417766051);
                weights.put("com.openai.chatgpt", 0.029753265602322207);
                Double weight9 = 0.029411764705882353;
                weights.put("com.aimp.player", weight9);
                weights.put("ch.sbb.mobile.android.b2c", weight9);
                weights.put("eu.smartpatient.mytherapy", weight9);
                weights.put("com.samsung.android.app.reminder", 0.028925619834710745);
                Double weight10 = 0.02857142857142857;
                weights.put("com.gombosdev.ampere", weight10);
                weights.put("com.aspiro.tidal", weight10);
                weights.put("com.coloros.note", weight10);
                weights.put("com.asana.app", weight10);
                weights.put("com.huawei.health", 0.027972027972027972);
                SelectedWidgetSpec spec = presenter.spec;
                WidgetEntry selected;
                // Only kind 3 produces a selected entry. For any other kind, no package is lifted
                // to the top.
                if (spec.kind == 3) {
                    PackageStore packageStore = presenter.packageStore;
                    ColorCompanion companion = ColorValue.Companion;
                    int colorValue = spec.colorValue;
                    companion.getClass();
                    // Packed value: low 24 bits and high 8 bits
                    ColorValue color = new ColorValue(0xffffff & colorValue, colorValue >>> 24);
                    // A null result leaves selected as null, and then no key receives the maximum
                    // weight.
                    selected = ((PackageStoreImpl) packageStore).query(color, true);
                } else {
                    selected = null;
                }
                Iterable keyIterable = (Iterable) keys;
                ArrayList weighted = new ArrayList();
                for (PackageUserKey packageKey : (Iterable<PackageUserKey>) keyIterable) {
                    KeyedValue stop;
                    block: {
                        double w;
                        // The currently selected package always ranks highest
                        if (selected != null && Intrinsics.areEqual(packageKey, selected.key)) {
                            // Double.MAX_VALUE exceeds every weight in the table. The selected
                            // package is ranked this way even when the table does not list it.
                            w = Double.MAX_VALUE;
                        } else {
                            // Keys whose packageName is absent from the table produce a null stop
                            // and are left out of the weighted list.
                            Double mapped = (Double) weights.get(packageKey.packageName);
                            if (mapped == null) {
                                stop = null;
                                break block;
                            } else {
                                w = mapped;
                            }
                        }
                        // Each KeyedValue pairs a key with its weight, and the sort works on these
                        // pairs.
                        stop = new KeyedValue(packageKey, w);
                    }
                    if (stop != null) {
                        weighted.add(stop);
                    }
                }
                // At most eight suggested packages, ranked by weight
                Iterable topStops = CollectionsKt.take(CollectionsKt.sortedWith(weighted, new IntMapper(25)), 8);
                ArrayList topKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(topStops, 10));
                Iterator iterator = topStops.iterator();
                while (iterator.hasNext()) {
                    Object obj = ((KeyedValue) iterator.next()).key;
                    topKeys.add((PackageUserKey) obj);
                }
                int topKeyCount = topKeys.size();
                int keyIndex = 0;
                while (keyIndex < topKeyCount) {
                    Object element = topKeys.get(keyIndex);
                    keyIndex++;
                    PackageUserKey packageKey = (PackageUserKey) element;
                    // Keys that lookup cannot resolve are skipped, so fewer than eight suggested
                    // headers can result.
                    WidgetEntry entry = lookup.find(packageKey);
                    if (entry == null) {
                        continue;
                    }
                    // Every key here came from entriesByKey's key set, so its bucket is found. If
                    // the bucket were null, the body would return null after calling Check.check.
                    Object bucket = entriesByKey.get(packageKey);
                    if (bucket == null) {
                        Check.check("Required value was null.");
                        return null;
                    }
                    List group = (List) bucket;
                    ClickReference reference = new ClickReference(1, presenter, WidgetPickerPresenter.class, "onClickHeaderHsi", "onClickHeaderHsi(Lbitpit/launcher/widget/WidgetPreviewHeaderHsi;)V", 0, 22);
                    ClickHandler clickHandler = presenter.clickHandler;
                    // Suggested groups get the presenter's clickHandler and the owner's scope, and
                    // they keep their ranked order.
                    headers.add(new WidgetGroup(reference, entry, group, clickHandler, owner.scope));
                }
                // This pass covers every key, including the ones already suggested, so a suggested
                // package appears both in headers and in otherHeaders. Groups built here get a
                // null click handler.
                for (Map.Entry mapEntry : (Set<Map.Entry>) entriesByKey.entrySet()) {
                    WidgetEntry entry = lookup.find((PackageUserKey) mapEntry.getKey());
                    if (entry != null) {
                        ClickReference reference = new ClickReference(1, presenter, WidgetPickerPresenter.class, "onClickHeaderHsi", "onClickHeaderHsi(Lbitpit/launcher/widget/WidgetPreviewHeaderHsi;)V", 0, 23);
                        List value = (List) mapEntry.getValue();
                        otherHeaders.add(new WidgetGroup(reference, entry, value, null, owner.scope));
                    }
                }
                // Only the full list is sorted, by WidgetGroup's natural ordering. The suggestions
                // stay in weight order.
                CollectionsKt.sort(otherHeaders);
                // The result lists the suggestions first, followed by the complete sorted list of
                // groups.
                return CollectionsKt.plus(headers, otherHeaders);
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
      // The scope argument is ignored. Mode 0 stays 0, and any other mode becomes 1, which
      // invokeSuspend handles in its default branch.
      int index = stateIndex;
        WidgetPickerPresenter presenter = this.presenter;
        switch (index) {
          case 0:
            return new WidgetPreviewLambda(presenter, completion, 0);
          default:
            return new WidgetPreviewLambda(presenter, completion, 1);
        }
    }
}
