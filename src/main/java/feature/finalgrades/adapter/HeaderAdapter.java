/*
 * RecyclerView adapter that shows a list of header strings. Each row is inflated from
 * final_grades_fragment_header and filled by the shared TitleViewHolder. setHeaders copies the
 * given list in and refreshes all rows, and the item count and positions follow that copy.
 */
package feature.finalgrades.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.tornetra.pridnestrovie.R;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderAdapter extends RecyclerView.Adapter<TitleViewHolder> {
  /**
   * Owned by the adapter and refilled in place by setHeaders, so it is never swapped for the
   * caller's list.
   */
  public final List<String> headers = new ArrayList();


  @Override
  public void onBindViewHolder(TitleViewHolder holder, int i) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    holder.bindTitle(this.headers.get(i));
  }

  @Override
  public TitleViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.final_grades_fragment_header, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return new TitleViewHolder(view);
  }

  /**
   * Copies the caller's list instead of keeping it, so later edits to data do not change the rows
   * until setHeaders is called again. An empty list leaves no rows.
   */
  public final void setHeaders(List<String> data) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.headers.clear();
    this.headers.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return this.headers.size();
  }
}
