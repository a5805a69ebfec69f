/*
 * RecyclerView holder that shows a UserSubGroupViewModel's name in its tvName text view.
 */
package app.ui.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import app.viewmodel.UserSubGroupViewModel;

public final class NamedItemViewHolder extends RecyclerView.ViewHolder {

    public NamedItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The view is looked up on every bind, so rebinding a recycled row simply overwrites the text.
     */
    public void bind(UserSubGroupViewModel item) {
        ((TextView) itemView.findViewById(ViewIds.tvName)).setText(item.getName());
    }
}
