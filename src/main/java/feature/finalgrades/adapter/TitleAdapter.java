/*
 * RecyclerView adapter for title strings. Each row is inflated from final_grades_item_title and
 * filled by the shared TitleViewHolder. setTitles copies the given list into the adapter and
 * redraws every row, so positions and item count match that copy.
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

public final class TitleAdapter extends RecyclerView.Adapter<TitleViewHolder> {
  /**
   * Created once in the constructor and refilled in place by setTitles, so it is never swapped for
   * the caller's list.
   */
  public final List<String> titles;

  public TitleAdapter() {
    this.titles = new ArrayList();
  }

  @Override
  public void onBindViewHolder(TitleViewHolder holder, int i) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    holder.bindTitle(this.titles.get(i));
  }

  @Override
  public TitleViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.final_grades_item_title, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return new TitleViewHolder(view);
  }

  /**
   * Clears, copies and then notifies in that order, so every row rebinds against the new contents.
   * Example: setting 2 titles after 4 leaves getItemCount at 2.
   */
  public final void setTitles(List<String> data) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.titles.clear();
    this.titles.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return this.titles.size();
  }
}
