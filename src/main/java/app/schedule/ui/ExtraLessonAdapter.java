/*
 * Renders extra-lesson items inside a RecyclerView list that holds several kinds of displayable
 * item. The delegate claims only items that are ExtraLessonViewModel and inflates the extra-lesson
 * row layout for them. The view holder fills the row's name, rings and description texts and its
 * appointment button from the model. Tapping the row shows or hides a description panel, and the
 * drop-down arrow changes to match. The panel is collapsed again whenever a holder is recycled, so
 * a reused row does not start expanded. Tapping the appointment button passes the model's register
 * id to the listener given to the constructor.
 */
package app.schedule.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.appointment.AppointmentClickListener;
import app.appointment.DisplayableItem;
import app.resources.ViewIds;
import app.view.util.ViewKt;
import app.viewmodel2.ExtraLessonViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;

import ru.tornetra.pridnestrovie.R;

public final class ExtraLessonAdapter extends AbsListItemAdapterDelegate<ExtraLessonViewModel, DisplayableItem, ExtraLessonAdapter.ViewHolder> {
    /**
     * Every holder this delegate creates shares this listener. It receives the register id of the
     * row whose appointment button was tapped.
     */
    public final AppointmentClickListener appointmentClickListener;

    public ExtraLessonAdapter(AppointmentClickListener appointmentClickListener) {
        Intrinsics.checkNotNullParameter(appointmentClickListener, "appointmentClickListener");
        this.appointmentClickListener = appointmentClickListener;
    }

    /**
     * The parameter is typed as any RecyclerView holder. Only this delegate's ViewHolder is
     * collapsed, and any other holder is left untouched.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewHolder viewHolder = holder instanceof ViewHolder ? (ViewHolder) holder : null;
        if (viewHolder != null) {
            // bind never resets the description container's visibility. Without this call, a
            // recycled row would keep the expanded state of the item it showed before.
            viewHolder.collapseDescription();
        }
    }

    /**
     * The choice depends only on the item's type. The list and the position are not consulted.
     */
    @Override
    public boolean isForViewType(DisplayableItem item, List<DisplayableItem> items, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(items, "items");
        return item instanceof ExtraLessonViewModel;
    }

    /**
     * Payloads are ignored, so every bind, partial or full, rewrites the whole row from the model.
     */
    @Override
    public void onBindViewHolder(ExtraLessonViewModel item, ViewHolder viewHolder, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        viewHolder.bind(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The helper is called with mask 2, so the third argument is left to the ViewKt helper's
        // own default rather than taking the false passed here.
        final View view = ViewKt.inflate$default(parent, R.layout.item_extra_lesson_schedule, false, 2, null);
        return new ViewHolder(view);
    }

    /**
     * Holds one inflated extra-lesson row. Its child views are looked up by id on each bind or
     * toggle instead of being cached in fields.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        /**
         * Sets the texts, then installs new click listeners that capture this model, which replace
         * those from any earlier bind. The button reads cancel_appointment when the student is
         * registered and appointment otherwise, and it is disabled while registration is closed.
         */
        public final void bind(final ExtraLessonViewModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            final View $this_with = this.itemView;
            final ViewHolder holder = this;
            final ExtraLessonAdapter adapter = ExtraLessonAdapter.this;
            ((TextView) $this_with.findViewById(ViewIds.scheduleAdditionalName)).setText(model.getAdditionalName());
            ((TextView) $this_with.findViewById(ViewIds.scheduleAdditionalName)).setSelected(true);
            ((TextView) $this_with.findViewById(ViewIds.scheduleAdditionalRings)).setText(model.getRings());
            ((TextView) $this_with.findViewById(ViewIds.additionalDescription)).setText(model.getDescription());
            // The listener sits on the whole row, so a tap anywhere on the row other than the
            // appointment button reaches the toggle.
            $this_with.setOnClickListener(view -> ExtraLessonAdapter.ViewHolder.onContainerClick($this_with, holder, view));
            ((TextView) $this_with.findViewById(ViewIds.additionalAppointment)).setText(model.isStudentRegistered() ? R.string.cancel_appointment : R.string.appointment);
            ((TextView) $this_with.findViewById(ViewIds.additionalAppointment)).setEnabled(model.isRegisterOpen());
            ((TextView) $this_with.findViewById(ViewIds.additionalAppointment)).setOnClickListener(view -> ExtraLessonAdapter.ViewHolder.onAppointmentClick(adapter, model, view));
        }

        // Toggles the description panel of the item.
        public static final void onContainerClick(View $this_with, ViewHolder this$0, View view) {
            Intrinsics.checkNotNullParameter($this_with, "$this_with");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Any state other than VISIBLE, whether GONE or INVISIBLE, counts as collapsed, so a
            // tap in that state expands the panel.
            if (((LinearLayout) $this_with.findViewById(ViewIds.additionalDescriptionContainer)).getVisibility() != View.VISIBLE) {
                this$0.expandDescription();
            } else {
                this$0.collapseDescription();
            }
        }

        /**
         * The tapped view is ignored. Only the register id of the model captured at bind time is
         * forwarded, so the id always belongs to the model last bound to this row.
         */
        public static final void onAppointmentClick(ExtraLessonAdapter this$0, ExtraLessonViewModel $model, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($model, "$model");
            this$0.appointmentClickListener.onAppointmentClick($model.getRegisterId());
        }

        /**
         * Hides the container through setVisibleOrGone and shows the down arrow, keeping the icon
         * in step with the panel. onViewRecycled and the row toggle both call it.
         */
        public final void collapseDescription() {
            View view = this.itemView;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(ViewIds.additionalDescriptionContainer);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "additionalDescriptionContainer");
            ViewKt.setVisibleOrGone(linearLayout, false);
            ((ImageView) view.findViewById(ViewIds.scheduleAdditionalDropDown)).setImageResource(R.drawable.ic_arrow_drop_down);
        }

        /**
         * Mirror of collapseDescription: it shows the container and switches to the up arrow. The
         * row toggle picks between the two from the container's current visibility.
         */
        public final void expandDescription() {
            View view = this.itemView;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(ViewIds.additionalDescriptionContainer);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "additionalDescriptionContainer");
            ViewKt.setVisibleOrGone(linearLayout, true);
            ((ImageView) view.findViewById(ViewIds.scheduleAdditionalDropDown)).setImageResource(R.drawable.ic_arrow_drop_up);
        }
    }
}
