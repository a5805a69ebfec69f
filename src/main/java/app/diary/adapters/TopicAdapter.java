/*
 * Renders the topic rows of the diary list. The delegate claims topic items, inflates the topic
 * layout for new holders, and writes the topic text into its text view on each bind.
 */
package app.diary.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.client.model.diary.DiaryViewType;
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

import java.util.List;

import app.resources.ViewIds;

import ru.tornetra.pridnestrovie.R;

import app.view.util.ViewKt;

public final class TopicAdapter extends AbsListItemAdapterDelegate<DiaryViewType.Topic, DiaryViewType, TopicAdapter.TopicViewHolder> {
   @Override
   public boolean isForViewType(DiaryViewType item, List<DiaryViewType> items, int position) {
      // Only topic items are claimed; the other delegates in the same list handle every other
      // kind.
      return item instanceof DiaryViewType.Topic;
   }

   @Override
   public void onBindViewHolder(DiaryViewType.Topic item, TopicAdapter.TopicViewHolder viewHolder, List<Object> payloads) {
      viewHolder.bind(item);
   }

   @Override
   public TopicAdapter.TopicViewHolder onCreateViewHolder(ViewGroup parent) {
      // Mask 2 makes the helper use false for attachToRoot, so the list attaches the row.
      return new TopicAdapter.TopicViewHolder(ViewKt.inflate$default(parent, R.layout.item_diary_topic, false, 2, null));
   }

   public final class TopicViewHolder extends RecyclerView.ViewHolder {
      public TopicViewHolder(View view) {
         super(view);
      }

      public final void bind(DiaryViewType.Topic topic) {
         ((TextView)this.itemView.findViewById(ViewIds.textTopic)).setText(topic.getText());
      }
   }
}
