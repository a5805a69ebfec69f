/*
 * Lists the files picked for upload in a RecyclerView and reports row taps through
 * OnRemoveFileListener. The adapter owns its list, and addFile, removeFile and updateProgress
 * change it and notify the view. Each bound row picks its look from the upload progress: failed,
 * uploading or done.
 */
package app.upload.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornetra.client.model.UploadedFileViewModel;

import app.util2.FileUtils;
import app.view.util.ViewKt;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.tornetra.pridnestrovie.R;

public final class UploadedFilesAdapter extends RecyclerView.Adapter<UploadedFilesAdapter.UploadedFileViewHolder> {

    /**
     * Created empty in the constructor and handed out as is by getFiles, so changes made through
     * that reference skip the notify calls.
     */
    public final List<UploadedFileViewModel> files;
    public final OnRemoveFileListener listener;

    public interface OnRemoveFileListener {
        /**
         * Удаление файла
         */
        void onRemove(UploadedFileViewModel file);

        /**
         * Нажатие на файл, загрузка которого не удалась
         */
        void showFailedFileDialog(UploadedFileViewModel file);
    }

    public UploadedFilesAdapter(OnRemoveFileListener onRemoveFileListener) {
        super();
        this.listener = onRemoveFileListener;
        files = new ArrayList<>();
    }

    public final void addFile(UploadedFileViewModel file) {
        files.add(file);
        // The new item is last, so its index is the new count minus one; for example, with two
        // files already present, index 2 is reported.
        notifyItemInserted(getItemCount() - 1);
    }

    public final void removeFile(UploadedFileViewModel file) {
        // Lookup uses equals, so the file must be in the list, because indexOf returns -1 for a
        // missing file and remove(-1) throws IndexOutOfBoundsException.
        int index = files.indexOf(file);
        files.remove(index);
        notifyDataSetChanged();
    }

    public final void updateProgress(String uuid, float progress, String fileId, String originalFilename) {
        // Only the first row whose uuid matches is updated, and with no match nothing changes. A
        // null fileId or filename keeps the stored value.
        for (int i = 0, count = getItemCount(); i < count; i++) {
            UploadedFileViewModel file = files.get(i);
            if (Intrinsics.areEqual(file.getUuid(), uuid)) {
                file.setUploadProgress(progress);

                if (fileId != null) {
                    file.setFileId(fileId);
                }

                if (originalFilename != null) {
                    file.setServerFilename(originalFilename);
                }

                notifyItemChanged(i);
                return;
            }
        }
    }

    public final List<UploadedFileViewModel> getFiles() {
        return files;
    }

    @Override
    public UploadedFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewKt.inflate$default(parent, R.layout.item_uploaded_file, false, 2, null);
        return new UploadedFileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UploadedFileViewHolder holder, int position) {
        UploadedFileViewModel file = files.get(position);
        holder.bind(file, listener);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static final class UploadedFileViewHolder extends RecyclerView.ViewHolder {

        public UploadedFileViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(UploadedFileViewModel file, OnRemoveFileListener listener) {
            View itemView = this.itemView;
            itemView.<TextView>findViewById(ViewIds.fileName).setText(file.getFilename());
            itemView.<TextView>findViewById(ViewIds.fileSize).setText(FileUtils.Instance.formatSize(file.getSize()));

            // The remove click is set again on every bind, so a recycled row acts on the file it
            // now shows.
            itemView.<ImageView>findViewById(ViewIds.removeUploadedFile).setOnClickListener(v -> listener.onRemove(file));

            // Прогресс -1 означает, что загрузка не удалась
            boolean showRetryButton = file.getUploadProgress() == -1.0F;
            // A failed row opens the failure dialog on tap and shows the retry icon. The remove
            // icon is hidden as INVISIBLE, which keeps its space, and the progress bar is reset
            // and removed.
            if (showRetryButton) {
                itemView.setOnClickListener(v -> listener.showFailedFileDialog(file));
                itemView.<ImageView>findViewById(ViewIds.retryUploadFile).setVisibility(View.VISIBLE);
                itemView.<ImageView>findViewById(ViewIds.removeUploadedFile).setVisibility(View.INVISIBLE);
                itemView.<ProgressBar>findViewById(ViewIds.uploadProgress).setProgress(0);
                itemView.<ProgressBar>findViewById(ViewIds.uploadProgress).setVisibility(View.GONE);
            } else {
                // The row click is cleared because views are recycled, and a row that once showed
                // a failed file would otherwise still open the dialog.
                itemView.setOnClickListener(null);
                itemView.<ImageView>findViewById(ViewIds.retryUploadFile).setVisibility(View.GONE);
                itemView.<ImageView>findViewById(ViewIds.removeUploadedFile).setVisibility(View.VISIBLE);
                // Progress below 1 is shown as a percent, truncated by the int cast, so 0.456
                // becomes 45. From 1 up the bar is hidden.
                if (file.getUploadProgress() < 1.0F) {
                    itemView.<ProgressBar>findViewById(ViewIds.uploadProgress).setVisibility(View.VISIBLE);
                    itemView.<ProgressBar>findViewById(ViewIds.uploadProgress).setProgress((int) (file.getUploadProgress() * 100));
                } else {
                    itemView.<ProgressBar>findViewById(ViewIds.uploadProgress).setVisibility(View.GONE);
                }
            }
        }
    }

}
