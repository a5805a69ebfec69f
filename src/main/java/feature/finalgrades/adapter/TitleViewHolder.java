/*
 * Row holder shared by HeaderAdapter and TitleAdapter. It writes one string into the tvTitle
 * TextView of its row.
 */
package feature.finalgrades.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
  public TitleViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
  }

  /**
   * A null title shows as empty text, so a recycled row never keeps an earlier title.
   */
  public final void bindTitle(String title) {
    ((TextView) this.itemView.findViewById(ViewIds.tvTitle)).setText(title == null ? "" : title);
  }
}
