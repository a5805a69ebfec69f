/*
 * Bundles two lists of UpdateEntity, latest and old, both non-null. The no-argument constructor
 * yields two empty lists, and equals and hashCode compare each list element by element in order.
 */
package app.diary.entity;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdatesEntity {
    public final List<UpdateEntity> latest;
    public final List<UpdateEntity> old;

    public UpdatesEntity() {
        // Mask 3 has both bits set (3 & 1 = 1 and 3 & 2 = 2), so both null arguments are replaced
        // by empty lists before the null checks run.
        this((List) null, (List) null, 3, (DefaultConstructorMarker) null);
    }

    public final List<UpdateEntity> getLatest() {
        return this.latest;
    }

    public final List<UpdateEntity> getOld() {
        return this.old;
    }

    /**
     * The lists are stored as given, without a copy, so later changes to a mutable list passed in
     * show through the getters.
     */
    public UpdatesEntity(List<UpdateEntity> latest2, List<UpdateEntity> old2) {
        Intrinsics.checkNotNullParameter(latest2, "latest");
        Intrinsics.checkNotNullParameter(old2, "old");
        this.latest = latest2;
        this.old = old2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatesEntity)) {
            return false;
        }
        UpdatesEntity updatesEntity = (UpdatesEntity) obj;
        if (!Intrinsics.areEqual((Object) this.latest, (Object) updatesEntity.latest) || !Intrinsics.areEqual((Object) this.old, (Object) updatesEntity.old)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Two default instances hash to 1 * 31 + 1 = 32, since an empty List hashes to 1.
        return (this.latest.hashCode() * 31) + this.old.hashCode();
    }

    @Override
    public String toString() {
        List<UpdateEntity> list = this.latest;
        return "UpdatesEntity(latest=" + list + ", old=" + this.old + ")";
    }

    // Default-argument constructor: bit 1 replaces latest, bit 2 replaces old with an empty list.
    public UpdatesEntity(List list, List list2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? CollectionsKt.emptyList() : list2);
    }
}
