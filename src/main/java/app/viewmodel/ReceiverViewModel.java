/*
 * Marks one possible message recipient, identified by type and user id, as selected or not. The
 * selection flag is the only field that can change after construction.
 */
package app.viewmodel;

import com.tornetra.client.model.RecipientType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiverViewModel {
    public boolean isSelected;
    public final RecipientType type;
    public final String userId;

    public ReceiverViewModel(boolean isSelected, RecipientType type, String userId) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.isSelected = isSelected;
        this.type = type;
        this.userId = userId;
    }

    public /* synthetic */ ReceiverViewModel(boolean isSelected, RecipientType recipientType, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask value 1 defaults isSelected to false and mask value 4 defaults the user id to an
        // empty string. The recipient type has no default and must always be given.
        this((i & 1) != 0 ? false : isSelected, recipientType, (i & 4) != 0 ? "" : str);
    }

    public final RecipientType getType() {
        return this.type;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean z) {
        this.isSelected = z;
    }

    /**
     * The selection flag is part of equality, so calling setSelected makes an instance unequal to
     * an otherwise identical copy and also changes its hash.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceiverViewModel)) {
            return false;
        }
        ReceiverViewModel receiverViewModel = (ReceiverViewModel) other;
        if (this.isSelected != receiverViewModel.isSelected) {
            return false;
        }
        if (this.type != receiverViewModel.type) {
            return false;
        }
        return Intrinsics.areEqual(this.userId, receiverViewModel.userId);
    }

    public int hashCode() {
        // Selected adds 1 and unselected adds 0 before the fold. Example: an unselected receiver
        // hashes to type.hashCode()*31 + userId.hashCode().
        int selected = this.isSelected ? 1 : 0;
        return (((selected * 31) + this.type.hashCode()) * 31) + this.userId.hashCode();
    }

    public String toString() {
        return "ReceiverViewModel(isSelected=" + this.isSelected + ", type=" + this.type + ", userId=" + this.userId + ')';
    }
}
