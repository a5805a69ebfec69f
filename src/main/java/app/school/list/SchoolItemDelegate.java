/*
 * Adapter delegate that renders SchoolViewModel rows for SchoolListAdapter: it claims items of
 * that type, inflates item_school rows, and binds the name, region and domain text. Tapping a row
 * passes the school's domain to the DomainSaver given at construction.
 */
package app.school.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SchoolViewModel;

import java.util.List;

import ru.tornetra.pridnestrovie.R;

import app.resources.ViewIds;

import app.view.util.ViewKt;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

public final class SchoolItemDelegate
    extends AbsListItemAdapterDelegate<SchoolViewModel, HasItemId, SchoolItemDelegate.SchoolViewHolder> {

  public final DomainSaver listener;

  public SchoolItemDelegate(DomainSaver schoolClickListener) {
    super();
    listener = schoolClickListener;
  }

  @Override
  public boolean isForViewType(HasItemId item, List<HasItemId> items, int position) {
    // Other HasItemId types are not claimed here, and a null item fails instanceof and is not
    // claimed either.
    return item instanceof SchoolViewModel;
  }

  @Override
  public void onBindViewHolder(
      SchoolViewModel item,
      SchoolViewHolder viewHolder,
      List<Object> payloads) {
    // Payloads are ignored, so partial updates rebind the whole row.
    viewHolder.bind(item);
  }

  @Override
  public SchoolViewHolder onCreateViewHolder(ViewGroup parent) {
    View view = ViewKt.inflate$default(parent, R.layout.item_school, false, 2, null);
    return new SchoolViewHolder(view);
  }

  public final class SchoolViewHolder extends RecyclerView.ViewHolder {

    public SchoolViewHolder(View itemView) {
      super(itemView);
    }

    public final void bind(final SchoolViewModel school) {
      View itemView = this.itemView;

      ((TextView) itemView.findViewById(ViewIds.schoolTitle)).setText(school.getName());
      ((TextView) itemView.findViewById(ViewIds.schoolRegion)).setText(school.getRegion());
      ((TextView) itemView.findViewById(ViewIds.schoolDomain)).setText(school.getDomain());

      // Setting the listener on each bind replaces the one from the previous school, so a recycled
      // row reports its current domain.
      itemView.setOnClickListener(v -> listener.saveDomain(school.getDomain()));
    }
  }
}
