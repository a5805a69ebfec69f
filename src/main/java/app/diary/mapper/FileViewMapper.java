/*
 * Converts file entities to FileViewModel, one by one or as a list, copying the link and resource
 * flag and substituting a default for a missing filename.
 */
package app.diary.mapper;

import app.diary.entity.FileEntity;

import com.tornetra.client.model.FileViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FileViewMapper {
    public final FileViewModel toFileView(FileEntity from) {
        String filename = from.getFilename();
        // A null filename becomes an empty string, so the view model never receives null for the
        // name.
        if (filename == null) {
            filename = "";
        }
        return new FileViewModel(filename, from.getLink(), from.isResource());
    }

    /**
     * Null input yields an empty list. Otherwise there is one view model per entity, in input
     * order.
     */
    public final List<FileViewModel> toFileViewList(List<FileEntity> list) {
        List<FileViewModel> emptyList;
        List<FileViewModel> list2;
        if (list == null) {
            list2 = null;
        } else {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<FileEntity> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(toFileView(it.next()));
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
