/*
 * Copies an upload response's file, name, state, success and url into an UploadFileResponseEntity
 * in that order, with no defaults or conversion.
 */
package mapper;

import app.diary.entity.UploadFileResponseEntity;
import app.network.model.UploadFileResponse;
import kotlin.jvm.internal.Intrinsics;

public final class SummaryMapper {
    public final UploadFileResponseEntity toSummary(UploadFileResponse from) {
        Intrinsics.checkNotNullParameter(from, "from");
        return new UploadFileResponseEntity(from.getFile(), from.getName(), from.getState(), from.getSuccess(), from.getUrl());
    }
}
