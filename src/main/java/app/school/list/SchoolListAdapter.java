/*
 * RecyclerView adapter that shows HasItemId items through SchoolItemDelegate and reports each
 * item's own id as the row id.
 */
package app.school.list;

import java.util.ArrayList;
import java.util.List;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

public final class SchoolListAdapter extends ListDelegationAdapter<List<HasItemId>> {

  public SchoolListAdapter(DomainSaver schoolClickListener) {
    super();

    delegatesManager.addDelegate(new SchoolItemDelegate(schoolClickListener));
    // Starting with an empty list keeps getItemCount at zero until submitSchools is called.
    items = new ArrayList<HasItemId>();
  }

  public void submitSchools(List<? extends HasItemId> list) {
    super.setItems((List<HasItemId>) list);
    notifyDataSetChanged();
  }

  @Override
  public long getItemId(int position) {
    return items.get(position).getItemId();
  }
}
