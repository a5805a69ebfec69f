package app.school.list;

import java.util.ArrayList;
import java.util.List;

import qd.e_2;

/**
 * Item IDs come from HasItemId.getItemId(), so IDs should be unique and should not change for an
 * item.
 */
public final class SchoolListAdapter extends e_2<List<HasItemId>> {

  public SchoolListAdapter(DomainSaver schoolClickListener) {
    super();

    l.b(new SchoolItemDelegate(schoolClickListener));
    m = new ArrayList<HasItemId>();
  }

  public void submitSchools(List<HasItemId> list) {
    // Hands over the new list and then signals that the data changed, so every row is rebound.
    super.I(list);
    l();
  }

  @Override
  public long h(int position) {
    // The int ID is widened to a long.
    return m.get(position).getItemId();
  }
}
