/*
 * Loads one page of messages from a folder: execute hands the folder type, unread-only flag, page
 * size and page number from Params to DiaryApi.getMessageList and returns that Single as is.
 * Params is an immutable value object whose equals and hashCode cover all four fields. Only the
 * folder type is null-checked; limit and page are forwarded without range checks, so zero or
 * negative values reach the API unchanged.
 */
package app.message.usecase;

import app.usecase.UseCase2;
import app.diary.entity.DataWithException;
import app.message.entity.Message;
import messages.MessageFolderType;
import app.remote.DiaryApi;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetMessageList extends UseCase2<GetMessageList.Params, DataWithException<List<? extends Message>>> {
    public final DiaryApi repository;

    public GetMessageList(DiaryApi repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Single execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return this.repository.getMessageList(parameters.getFolderType(), parameters.isUnreadOnly(), parameters.getLimit(), parameters.getPage());
    }

    public static final class Params {
        public final MessageFolderType folderType;
        public final boolean unreadOnly;
        public final int limit;
        public final int page;

        public Params(MessageFolderType messageFolderType, boolean unreadOnly, int limit, int page) {
            Intrinsics.checkNotNullParameter(messageFolderType, "messageFolderType");
            this.folderType = messageFolderType;
            this.unreadOnly = unreadOnly;
            this.limit = limit;
            this.page = page;
        }

        public final int getLimit() {
            return this.limit;
        }

        public final MessageFolderType getFolderType() {
            return this.folderType;
        }

        public final int getPage() {
            return this.page;
        }

        public final boolean isUnreadOnly() {
            return this.unreadOnly;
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
            // Equal only when the folder type (by reference), the flag, the limit and the page all
            // match, so page 1 and page 2 of the same folder are different requests.
            if (this.folderType != other2.folderType || this.unreadOnly != other2.unreadOnly || this.limit != other2.limit || this.page != other2.page) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = this.folderType.hashCode();
            int i = this.unreadOnly ? 1 : 0;
            // Example: folder hash 5, unreadOnly true, limit 20 and page 2 give
            // ((5*31+1)*31+20)*31+2 = 150538.
            return (((((hashCode * 31) + i) * 31) + this.limit) * 31) + this.page;
        }

        @Override
        public String toString() {
            return "Params(messageFolderType=" + this.folderType + ", unreadOnly=" + this.unreadOnly + ", limit=" + this.limit + ", page=" + this.page + ')';
        }
    }
}
