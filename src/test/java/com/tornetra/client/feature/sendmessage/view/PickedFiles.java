/*
 * Serves one picked text file to code that reads content uris. query reports the uri's last path
 * segment as the display name and the byte length of CONTENT as the size. getType answers
 * text/plain, and openFile writes CONTENT to a new temp file and opens it read-only. Insert,
 * delete and update change nothing.
 */
package com.tornetra.client.feature.sendmessage.view;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A document provider with one text file, "content://test.files/notes.txt", as the system picker
 * would hand one out: its name, size and type, and its bytes.
 */
public final class PickedFiles extends ContentProvider {
    public static final String AUTHORITY = "test.files";
    public static final Uri NOTES = Uri.parse("content://" + AUTHORITY + "/notes.txt");
    /**
     * Stored as UTF-8 bytes; the size query reports this byte length, which is larger than the
     * character count for Cyrillic text.
     */
    public static final byte[] CONTENT = "Список вопросов к собранию".getBytes(StandardCharsets.UTF_8);

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{uri.getLastPathSegment(), CONTENT.length});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "text/plain";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Each open writes a fresh temp file, so every caller reads the full CONTENT. An
        // IOException becomes a FileNotFoundException, the only checked exception openFile
        // declares.
        try {
            File file = File.createTempFile("picked", ".txt");
            Files.write(file.toPath(), CONTENT);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
