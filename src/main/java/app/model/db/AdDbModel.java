/*
 * Immutable wrapper that holds one DiaryTab and gives it value equality; the constructor throws on
 * a null tab, which lets hashCode call adType.hashCode() without a null check.
 */
package app.model.db;

import app.diary.entity.DiaryTab;

import kotlin.jvm.internal.Intrinsics;

public final class AdDbModel {
  public final DiaryTab adType;

  public AdDbModel(DiaryTab adType) {
    Intrinsics.checkNotNullParameter(adType, "adType");

    this.adType = adType;
  }

  public final DiaryTab getAdType() {
    return adType;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) return true;
    if(!(other instanceof AdDbModel)) return false;
    AdDbModel that = (AdDbModel)other;
    // Compares with ==, by reference identity, not through equals().
    if(!(this.adType == that.adType)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return this.adType.hashCode();
  }

  @Override
  public String toString() {
    return "AdDbModel(adType="+this.adType+')';
  }
}
