/*
 * Sends a reply to an existing message: execute uses isValid to check that the reply text is not
 * blank and only then calls DiaryApi.sendReply with the message id, the text and optional
 * attachment ids and names. Blank text instead yields a Completable that fails with
 * SendMessageException with its text flag set. Params is an immutable value object; only its
 * attachment lists may be null.
 */
package app.message.usecase;

import app.base.usecase.CompletableUseCase;
import app.message.exception.SendMessageException;
import app.remote.DiaryApi;
import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class SendReply extends CompletableUseCase<SendReply.Params> {
    public final DiaryApi repository;

    public SendReply(DiaryApi repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Completable execute(Params parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Completable defer;
        // Example: the text "\n\t" is blank, so the else branch builds the error and the
        // repository is not called; the text " ok " passes.
        if (isValid(parameters)) {
            // Unlike a new message, no recipient or subject check applies here; the message id is
            // forwarded as given, even if it is empty.
            defer = repository.sendReply(parameters.getMessageId(), parameters.getText(), parameters.getFileIds(), parameters.getFileNames());
        } else {
            // Kotlin default-arguments constructor: mask 5 leaves the first and third flags at their defaults
            defer = Completable.error(new SendMessageException(false, StringsKt.isBlank(parameters.getText()), false, 5, null));
            Intrinsics.checkNotNullExpressionValue(defer, "error(SendMessageExcepti…rameters.text.isBlank()))");
        }
        return defer;
    }

    public final boolean isValid(Params params) {
        // Blank means empty or whitespace only, so text made only of spaces is rejected.
        return !StringsKt.isBlank(params.getText());
    }

    public static final class Params {
        public final String messageId;
        public final String text;
        public final List<String> fileIds;
        public final List<String> fileNames;

        public Params(String messageId, String text, List<String> fileIds, List<String> fileNames) {
            // The message id and text must be non-null or construction throws; the attachment
            // lists may be null.
            Intrinsics.checkNotNullParameter(messageId, "messageId");
            Intrinsics.checkNotNullParameter(text, "text");
            this.messageId = messageId;
            this.text = text;
            this.fileIds = fileIds;
            this.fileNames = fileNames;
        }

        public final List<String> getFileIds() {
            return this.fileIds;
        }

        public final List<String> getFileNames() {
            return this.fileNames;
        }

        public final String getMessageId() {
            return this.messageId;
        }

        public final String getText() {
            return this.text;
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
            // Equality covers all four fields, attachment lists included, each compared by its own
            // equals.
            if (!Intrinsics.areEqual(this.messageId, other2.messageId) || !Intrinsics.areEqual(this.text, other2.text) || !Intrinsics.areEqual(this.fileIds, other2.fileIds) || !Intrinsics.areEqual(this.fileNames, other2.fileNames)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = ((this.messageId.hashCode() * 31) + this.text.hashCode()) * 31;
            List<String> list = this.fileIds;
            int i = 0;
            // A null attachment list adds 0 in its slot, matching the null-tolerant equals above.
            int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
            List<String> list2 = this.fileNames;
            if (list2 != null) {
                i = list2.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            return "Params(messageId=" + this.messageId + ", text=" + this.text + ", fileIds=" + this.fileIds + ", fileNames=" + this.fileNames + ')';
        }
    }
}
