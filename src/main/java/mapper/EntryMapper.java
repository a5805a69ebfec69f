/*
 * Maps file records between network, database and UI forms, carrying the filename, link, owning
 * homework id and a resource flag.
 */
package mapper;

import app.model.db.FileDbModel;
import app.diary.entity.FileEntity;
import kotlin.jvm.internal.Intrinsics;
import app.network.model.FileModel;

public final class EntryMapper {

  /**
   * isResource is chosen by the caller rather than read from the network model; a null filename
   * becomes an empty string.
   */
  public final FileDbModel fromApi(FileModel from, boolean isResource) {
    Intrinsics.checkNotNullParameter(from, "from");
    String filename = from.getFilename();
    if (filename == null) {
      filename = "";
    }
    return new FileDbModel(filename, from.getLink(), from.getToHomeworkId(), isResource);
  }

  public final FileEntity toUi(FileDbModel from) {
    Intrinsics.checkNotNullParameter(from, "from");
    String filename = from.getFilename();
    String link = from.getLink();
    Integer homeworkId = from.getToHomeworkId();
    Boolean isAudioFile = from.getIsResource();
    // A null flag counts as false.
    boolean isAudio = isAudioFile == null ? false : isAudioFile;
    return new FileEntity(filename, link, homeworkId, isAudio);
  }
}
