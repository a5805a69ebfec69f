/*
 * Shows one homework in a bottom sheet with its text, a copy button and a row of the web links
 * found in the text. Companion.newInstance stores the homework in the fragment arguments, and
 * onCreateView reads it back and passes it to bindHomework, which fills the views. onStart then
 * opens the sheet fully. The host must call setLinkListener before the view is created, because
 * bindHomework reads the listener only once when it builds the link adapter. The copy listener is
 * read only at click time, so it can be set any time before a click.
 */
package diary.homework;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.files.AttachmentAdapter;
import app.resources.ViewIds;
import app.view.util.ViewKt;

import com.tornetra.client.model.diary.DiaryViewType;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import clipboard.ClipboardDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

import ru.tornetra.pridnestrovie.R;

public final class HomeworkBottomSheet extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();
    public TextView homeworkText;
    public TextView copyButton;
    public RecyclerView linksList;
    public AttachmentAdapter.OnAttachmentClickListener linkListener;
    public ClipboardDelegate copyListener;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // set view
        final View view = layoutInflater.inflate(R.layout.bottom_sheet_homework, container, false);
        //set views
        homeworkText=view.findViewById(ViewIds.homework_text);
        linksList=view.findViewById(ViewIds.recyclerFilesAndResources);
        copyButton=view.findViewById(ViewIds.copy_button);

        final Bundle bundle = getArguments();
        // The key must match the one written in Companion.newInstance. If there are no arguments
        // or no homework under that key, nothing is bound and the views keep their layout
        // defaults.
        final DiaryViewType.Homework homework =bundle==null ? null:(DiaryViewType.Homework)bundle.getParcelable("com.tornetra.client.feature.diary.HOMEWORK_KEY");
        if(homework!=null){
            bindHomework(homework);
        }

        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        clearViewCache();
    }

    public final void bindHomework(final DiaryViewType.Homework homework){
        if(homeworkText!=null)  homeworkText.setText(homework.getText());
        if(copyButton!=null){
            // The lambda captures this homework, so a later bind replaces the listener with one
            // for the new homework.
            copyButton.setOnClickListener(view->copyHomework(this,homework,view));
        }

        // collect every valid link found in the homework text
        Matcher matcher=Patterns.WEB_URL.matcher(homework.getText());

            // Each match from Patterns.WEB_URL is kept only if URLUtil.isValidUrl accepts it. That
            // check wants a known scheme prefix, so a bare "example.com" is matched but dropped.
            // Duplicate links are kept, in the order they appear in the text.
            final ArrayList<String> list=new ArrayList<>();
            while(matcher.find()){
                final String url=matcher.group();
                if(URLUtil.isValidUrl(url)){
                    list.add(url);
                }
            }
            if(!list.isEmpty()){
                if(linksList!=null){
                    ViewKt.setVisibleOrGone(linksList, true);
                    final FlexboxLayoutManager layoutManger=new FlexboxLayoutManager(getContext());
                    linksList.setLayoutManager(layoutManger);
                    // The listener is read here, so calling setLinkListener after the view exists
                    // does not reach this adapter.
                    final AttachmentAdapter adapter=new AttachmentAdapter(getLinkListener());
                    adapter.setItems(list);
                    linksList.setAdapter(adapter);
                }

            }else{
                if(linksList!=null){
                    // With no valid links the list is removed from the layout, so it takes no
                    // space.
                    ViewKt.setVisibleOrGone(linksList, false);
                }
            }
    }

    @Override
    public void onStart() {
        super.onStart();
        // BottomSheetBehavior.from needs the container view that holds the behavior, which is the
        // parent of the inflated content, not the content itself.
        final View view=getView();
        final ViewParent view1=view==null ? null:view.getParent();
        final View view2=view1 instanceof View ? (View)view1:null;
        if(view2!=null){
            final BottomSheetBehavior behavior=BottomSheetBehavior.from(view2);
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height and
            // not at its peek height.
            behavior.setState(3);
        }

    }

    public final AttachmentAdapter.OnAttachmentClickListener getLinkListener(){
        return linkListener;
    }
    public final void setLinkListener(AttachmentAdapter.OnAttachmentClickListener listener){
        linkListener=listener;
    }

    public final void setCopyListener(ClipboardDelegate delegate){
        copyListener=delegate;
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * The label is used both as the clip label and inside the confirmation message. The sheet is
     * dismissed even when no delegate is set, in which case nothing is copied.
     */
    public static final void copyHomework(HomeworkBottomSheet sheet,final DiaryViewType.Homework homework,View view){
        final String label= sheet.getString(R.string.homework);
        ClipboardDelegate delegate=sheet.copyListener;
        if(delegate!=null){
            delegate.copy(label,homework.getText(),sheet.getString(R.string.copied_homework, label));
        }
    sheet.dismiss();
    }


    public static final class Companion{

        public Companion(){

        }

        public final HomeworkBottomSheet newInstance(final DiaryViewType.Homework homework){
            HomeworkBottomSheet sheet=new HomeworkBottomSheet();
            Bundle bundle=new Bundle();
            bundle.putParcelable("com.tornetra.client.feature.diary.HOMEWORK_KEY",homework);

            sheet.setArguments(bundle);
            return sheet;
        }
    }
}
