/*
 * Narrows the repository's message stream to one folder: execute subscribes to nothing itself but
 * returns DiaryApi.observeMessages filtered through isOfType. That predicate keeps a message only
 * when its folder type is the same reference as the one in Params. Params wraps that single folder
 * type and is compared, hashed and printed by it.
 */
package app.message.usecase;

import app.usecase.UseCase;
import app.message.entity.Message;
import messages.MessageFolderType;
import app.remote.DiaryApi;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ObserveMessagesByType extends UseCase<ObserveMessagesByType.Params, Message> {
    public final DiaryApi repository;

    public ObserveMessagesByType(DiaryApi repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Observable<Message> execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // The lambda captures parameters, so each returned stream stays bound to the folder type
        // given here. Messages from other folders are dropped, while errors and completion from
        // the source still pass through.
        Observable<Message> filter = repository.observeMessages().filter(message -> isOfType(parameters, message));
        Intrinsics.checkNotNullExpressionValue(filter, "repository.observeMessag…Type == parameters.type }");
        return filter;
    }

    // Filter predicate: keeps only messages of the requested folder type.
    public static final boolean isOfType(Params parameters, Message message) {
        Intrinsics.checkNotNullParameter(parameters, "$parameters");
        Intrinsics.checkNotNullParameter(message, "it");
        // Example: when asked for folder A, a message in folder B yields false and is skipped.
        return message.getFolderType() == parameters.getType();
    }

    public static final class Params {
        public final MessageFolderType type;

        public Params(MessageFolderType type) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
        }

        public final MessageFolderType getType() {
            return this.type;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Params) || this.type != ((Params) other).type) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.type.hashCode();
        }

        @Override
        public String toString() {
            return "Params(type=" + this.type + ')';
        }
    }
}
