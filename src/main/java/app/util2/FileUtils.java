/*
 * Reads a content Uri's display name and byte size through the ContentResolver, and formats byte
 * counts as kilobyte or megabyte text with Russian unit labels.
 */
package app.util2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.text.DecimalFormat;
import kotlin.Pair;
import kotlin.io.CloseableKt;

public final class FileUtils {
   public static final FileUtils Instance = new FileUtils();

   public final Pair<String, Long> getFileInfo(Context context, Uri uri) {
      Cursor cursor = context.getContentResolver().query(uri, (String[])null, (String)null, (String[])null, (String)null);
      // A null cursor yields the pair ("undefined", 0) instead of an exception.
      if (cursor == null) {
         return new Pair<>("undefined", 0L);
      }
      Pair<String, Long> fileInfo;
      try {
         int nameIndex = cursor.getColumnIndex("_display_name");
         int sizeIndex = cursor.getColumnIndex("_size");
         cursor.moveToFirst();
         String fileName = cursor.getString(nameIndex);
         long size = cursor.getLong(sizeIndex);
         fileInfo = new Pair<>(fileName, size);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            CloseableKt.closeFinally(cursor, e);
         }
      }

      CloseableKt.closeFinally(cursor, null);

      return fileInfo;
   }

   public final float bytesToKilobytes(long bytes) {
      // Integer division truncates before the cast, e.g. 1536 bytes gives 1.0, not 1.5.
      return (float)(bytes / 1024L);
   }

   public final float bytesToMegabytes(long bytes) {
      return this.bytesToKilobytes(bytes) / 1024;
   }

   public final String formatSize(long size) {
      DecimalFormat df = new DecimalFormat("###.#");
      String picked;
      String unit;
      // Example: 3145728 bytes is 3072 KB, above 1024, so the result is "3 Мбайт"; 1536 bytes
      // gives "1 Кбайт", and exactly 1024 KB stays in kilobytes.
      if (this.bytesToKilobytes(size) > 1024.0F) {
         picked = df.format(this.bytesToMegabytes(size));
         unit = " Мбайт";
      } else {
         picked = df.format(this.bytesToKilobytes(size));
         unit = " Кбайт";
      }

      return picked + unit;
   }
}
