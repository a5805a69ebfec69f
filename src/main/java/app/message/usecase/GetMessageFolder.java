/*
 * Fetches one message from a given folder: execute passes the Params id and folder type straight
 * to DiaryApi.getMessageFolder and returns its Single of DataWithException<Message> unchanged.
 * Params is an immutable value holder whose equals, hashCode and toString cover both fields, so
 * two requests for the same id and folder compare equal.
 */
package app.message.usecase;

import app.usecase.UseCase2;
import app.diary.entity.DataWithException;
import app.message.entity.Message;
import messages.MessageFolderType;
import app.remote.DiaryApi;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class GetMessageFolder extends UseCase2<GetMessageFolder.Params, DataWithException<Message>> {
    public final DiaryApi repository;

    public GetMessageFolder(DiaryApi repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Single<DataWithException<Message>> execute(Params parameters) {
        // A null Params fails here with a NullPointerException before the repository is touched.
        // Nothing else is checked, so an empty id is passed through.
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return repository.getMessageFolder(parameters.getId(), parameters.getFolderType());
    }

    public static final class Params {
        public final String id;
        public final MessageFolderType folderType;

        public Params(String id, MessageFolderType messageFolderType) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(messageFolderType, "messageFolderType");
            this.id = id;
            this.folderType = messageFolderType;
        }

        public final String getId() {
            return this.id;
        }

        public final MessageFolderType getFolderType() {
            return this.folderType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Params)) {
                return false;
            }
            Params other2 = (Params) other;
            if (!Intrinsics.areEqual(id, other2.id)) {
                return false;
            }
            // Folder types are compared by reference, while id uses a null-tolerant equals.
            return folderType == other2.folderType;
        }

        @Override
        public int hashCode() {
            // Example: an id hash of 7 and a folder-type hash of 3 give 7*31+3 = 220. Overflow
            // wraps silently, as int arithmetic does.
            return id.hashCode() * 31 + folderType.hashCode();
        }

        @Override
        public String toString() {
            return "Params(id=" + id + ", messageFolderType=" + folderType + ')';
        }
    }
}
