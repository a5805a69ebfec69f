/*
 * Sends a new message after checking it locally: execute runs isValid, and only a valid Params
 * reaches DiaryApi.sendNewMessage with the subject, text, recipients and optional attachment ids
 * and names. An invalid Params yields a Completable that fails with SendMessageException, whose
 * three flags record which of subject, text or recipients was at fault; the repository is not
 * called in that case. Params is an immutable value object in which only the attachment lists may
 * be null.
 */
package app.message.usecase;

import app.base.usecase.CompletableUseCase;
import app.message.exception.SendMessageException;
import app.user.UserEntity;
import app.remote.DiaryApi;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class SendNewMessage extends CompletableUseCase<SendNewMessage.Params> {
    public final DiaryApi repository;

    public SendNewMessage(DiaryApi repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Completable execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Completable defer;
        if (isValid(parameters)) {
            defer = repository.sendNewMessage(parameters.getSubject(), parameters.getText(), parameters.getUsers(), parameters.getFileIds(), parameters.getFileNames());
        } else {
            // The flags are computed again in the same order as in isValid. Example: subject "  ",
            // text "Hi" and one recipient give flags true, false, false. The error reaches
            // subscribers; execute itself does not throw.
            defer = Completable.error(new SendMessageException(StringsKt.isBlank(parameters.getSubject()), StringsKt.isBlank(parameters.getText()), parameters.getUsers().isEmpty()));
            Intrinsics.checkNotNullExpressionValue(defer, "error(SendMessageExcepti…ameters.users.isEmpty()))");
        }
        return defer;
    }

    /**
     * Valid means the subject and the text each hold at least one non-whitespace character and the
     * recipient list is non-empty; attachment lists are not inspected. An empty string and a
     * string of spaces both count as blank.
     */
    public final boolean isValid(Params params) {
        if (StringsKt.isBlank(params.getSubject()) || StringsKt.isBlank(params.getText()) || params.getUsers().isEmpty()) {
            return false;
        }
        return true;
    }

    public static final class Params {
        public final String subject;
        public final String text;
        public final List<UserEntity> users;
        public final List<String> fileIds;
        public final List<String> fileNames;

        /**
         * Subject, text and recipients must be non-null, or construction fails with a
         * NullPointerException. Blank values are still accepted here and are caught later by
         * isValid.
         */
        public Params(String subject, String text, List<UserEntity> users, List<String> fileIds, List<String> fileNames) {
            Intrinsics.checkNotNullParameter(subject, "subject");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(users, "users");
            this.subject = subject;
            this.text = text;
            this.users = users;
            // The attachment id and name lists are not null-checked and may be null.
            this.fileIds = fileIds;
            this.fileNames = fileNames;
        }

        public final List<String> getFileIds() {
            return this.fileIds;
        }

        public final List<String> getFileNames() {
            return this.fileNames;
        }

        public final String getSubject() {
            return this.subject;
        }

        public final String getText() {
            return this.text;
        }

        public final List<UserEntity> getUsers() {
            return this.users;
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
            if (!Intrinsics.areEqual(this.subject, other2.subject) || !Intrinsics.areEqual(this.text, other2.text) || !Intrinsics.areEqual(this.users, other2.users) || !Intrinsics.areEqual(this.fileIds, other2.fileIds) || !Intrinsics.areEqual(this.fileNames, other2.fileNames)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = ((((this.subject.hashCode() * 31) + this.text.hashCode()) * 31) + this.users.hashCode()) * 31;
            List<String> list = this.fileIds;
            int i = 0;
            // A null attachment list adds 0 in its slot, which keeps hashCode consistent with the
            // null-tolerant equals above.
            int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
            List<String> list2 = this.fileNames;
            if (list2 != null) {
                i = list2.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            return "Params(subject=" + this.subject + ", text=" + this.text + ", users=" + this.users + ", fileIds=" + this.fileIds + ", fileNames=" + this.fileNames + ')';
        }
    }
}
