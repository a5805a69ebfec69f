/*
 * Converts school entities into SchoolViewModel objects, copying domain, name and region
 * unchanged, one at a time or for a whole list.
 */
package app.diary.mapper;

import app.diary.entity.SchoolEntity;

import app.viewmodel.SchoolViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AttachmentViewMapper {
    public final SchoolViewModel toAttachmentView(SchoolEntity schoolEntity) {
        return new SchoolViewModel(schoolEntity.getDomain(), schoolEntity.getName(), schoolEntity.getRegion());
    }

    /**
     * A null list yields an empty list rather than null. Otherwise the result has one model per
     * entity in input order, presized to the input length.
     */
    public final List<SchoolViewModel> toAttachmentViewList(List<SchoolEntity> list) {
        List<SchoolViewModel> emptyList;
        List<SchoolViewModel> list2;
        if (list == null) {
            list2 = null;
        } else {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<SchoolEntity> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(toAttachmentView(it.next()));
            }
            list2 = arrayList;
        }
        if (list2 != null) {
            return list2;
        }
        emptyList = CollectionsKt.emptyList();
        return emptyList;
    }
}
