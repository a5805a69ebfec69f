/*
 * Turns DiaryTab and MessageFolderType values into strings, and reads a MessageFolderType back by
 * matching its getValue string.
 */
package app.converter;

import java.util.NoSuchElementException;
import java.util.Objects;

import app.diary.entity.DiaryTab;

import messages.MessageFolderType;

public final class EnumConverter {

  public final String adTypeToString(DiaryTab adType) {
    return adType.name();
  }

  public final String folderTypeToString(MessageFolderType folderType) {
    return folderType.getValue();
  }

  public final MessageFolderType stringToFolderType(String folderType) {
    for (MessageFolderType element : MessageFolderType.values()) {
      if (Objects.equals(element.getValue(), folderType)) return element;
    }
    // A string that matches no getValue result ends here with an exception, and so does null
    // unless some getValue returns null.
    throw new NoSuchElementException("Array contains no element matching the predicate.");
  }
}
