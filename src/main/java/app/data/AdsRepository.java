/*
 * Downloads the advertising setup from the mobile API and stores it locally as ad records for
 * recognised diary tabs plus one targeting record. refreshAds chains three static steps on the
 * returned Single. The first pulls the section list and the targeting object out of the response.
 * The second turns section names into DiaryTab values and each targeting list into one
 * colon-joined string. The third writes both results through the two DAOs. The repository keeps no
 * state beyond the API and DAO references it is given.
 */
package app.data;

import app.api.MobileApi;
import app.database.AdDao;
import app.database.TargetingDao;
import app.diary.entity.DiaryTab;
import app.model.db.AdDbModel;
import app.model.db.TargetingDbModel;
import app.network.model.AdsNwModel;
import app.network.model.TargetingNwModel;
import app.remote.ActionApi;

import api.model2.ApiResult;
import api.model2.Response;

import io.reactivex.Completable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AdsRepository implements ActionApi {
  public final MobileApi api;

  public final AdDao adDao;

  public final TargetingDao targetingDao;

  static {
    new AdsRepository.Companion(null);
  }

  public AdsRepository(MobileApi api, AdDao adDao, TargetingDao
      targetingDao) {
    Intrinsics.checkNotNullParameter(api, "api");
    Intrinsics.checkNotNullParameter(adDao, "adDao");
    Intrinsics.checkNotNullParameter(targetingDao, "targetingDao");
    this.api = api;
    this.adDao = adDao;
    this.targetingDao = targetingDao;
  }

  /**
   * Both parts come from the same ApiResult payload; the pair holds sections first and targeting
   * second, and the next step reads it in that order.
   */
  public static final Pair refreshAds$lambda$0(Response it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return TuplesKt.to(((AdsNwModel)((ApiResult)it.getResponse()).getResult()).getSections(),
        ((AdsNwModel)((ApiResult)it.getResponse()).getResult()).getTargeting());
  }

  public static final Pair refreshAds$lambda$1(Pair $dstr$ads$targeting) {
    Intrinsics.checkNotNullParameter($dstr$ads$targeting, "$dstr$ads$targeting");
    Iterable sections = (List)$dstr$ads$targeting.getFirst();
    TargetingNwModel targeting = (TargetingNwModel)$dstr$ads$targeting.getSecond();

    // Section names without a matching tab become NONE and are dropped below
    List<DiaryTab> tabs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
    // Matching is an exact, case-sensitive compare against each constant's name, and a null entry
    // matches nothing. A section spelled exactly NONE maps to DiaryTab.NONE, so it is dropped just
    // like an unknown one.
    Iterator iterator = sections.iterator();
    while (iterator.hasNext()) {
      String section = (String) iterator.next();
      DiaryTab found = null;
      for (DiaryTab tab : DiaryTab.values()) {
        if (Intrinsics.areEqual(tab.name(), section)) {
          found = tab;
          break;
        }
      }
      if (found == null) {
        found = DiaryTab.NONE;
      }
      tabs.add(found);
    }

    // Order and duplicates survive the filter: sections [X, unknown, X], with X a constant name,
    // give tabs [X, NONE, X] and then two AdDbModel rows for X.
    List<DiaryTab> knownTabs = new ArrayList<>();
    for (DiaryTab tab : tabs) {
      if (tab != DiaryTab.NONE) {
        knownTabs.add(tab);
      }
    }

    Collection<AdDbModel> ads = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(knownTabs, 10));
    for (DiaryTab tab : knownTabs) {
      ads.add(new AdDbModel(tab));
    }

    List<String> values;
    // Each targeting list is joined with ':' and gets no prefix, suffix or truncation (limit -1),
    // so ["a", "b"] becomes "a:b". A missing targeting object or a null list leaves that column
    // null.
    String puid1 = targeting != null && (values = targeting.getPuid1()) != null
        ? CollectionsKt.joinToString(values, ":", "", "", -1, "...", null) : null;
    String puid2 = targeting != null && (values = targeting.getPuid2()) != null
        ? CollectionsKt.joinToString(values, ":", "", "", -1, "...", null) : null;
    String puid3 = targeting != null && (values = targeting.getPuid3()) != null
        ? CollectionsKt.joinToString(values, ":", "", "", -1, "...", null) : null;
    String puid4 = targeting != null && (values = targeting.getPuid4()) != null
        ? CollectionsKt.joinToString(values, ":", "", "", -1, "...", null) : null;
    String puid5 = targeting != null && (values = targeting.getPuid5()) != null
        ? CollectionsKt.joinToString(values, ":", "", "", -1, "...", null) : null;
    String puid6 = targeting != null && (values = targeting.getPuid6()) != null
        ? CollectionsKt.joinToString(values, ":", "", "", -1, "...", null) : null;
    String puid7 = targeting != null && (values = targeting.getPuid7()) != null
        ? CollectionsKt.joinToString(values, ":", "", "", -1, "...", null) : null;
    String puid13 = targeting != null && (values = targeting.getPuid13()) != null
        ? CollectionsKt.joinToString(values, ":", "", "", -1, "...", null) : null;
    return TuplesKt.to(ads, new TargetingDbModel(0, puid1, puid2, puid3, puid4, puid5, puid6, puid7, puid13, 1, null));
   }

   /**
    * Writes the ad rows before the targeting row; if insertAll throws, the targeting row is not
    * written and the error reaches the Completable.
    */
   public static final Unit refreshAds$lambda$2(AdsRepository this$0, Pair $dstr$ads$targeting) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($dstr$ads$targeting, "$dstr$ads$targeting");
      List ads = (List)$dstr$ads$targeting.getFirst();
      TargetingDbModel targeting = (TargetingDbModel)$dstr$ads$targeting.getSecond();
      this$0.adDao.insertAll(ads);
      this$0.targetingDao.insert(targeting);
      return Unit.INSTANCE;
   }

   @Override
   public Completable refreshAds() {
      // The DAO writes sit inside a map step, so they run on whatever thread the API Single emits
      // on, and nothing is written until the Completable is subscribed. ignoreElement drops the
      // Unit, so callers see only completion or the first error from the request, the conversion
      // or the writes.
      Completable completable = this.api.getAdvertisingNew().map(AdsRepository::refreshAds$lambda$0).map(AdsRepository::refreshAds$lambda$1).map(it -> refreshAds$lambda$2(this, it)).ignoreElement();
      Intrinsics.checkNotNullExpressionValue(completable, "api.getAds()\n           …         .ignoreElement()");
      return completable;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
