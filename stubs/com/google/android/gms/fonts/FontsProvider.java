// Stand-in for Google Play services' downloadable-font provider (authority com.google.android.gms.fonts).
package com.google.android.gms.fonts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.FontsContract.Columns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Answers every font query (the app sends "name=Family") with one row: its single shipped font
 * file (Quicksand Regular, SIL OFL 1.1), served by openFile.
 */
public class FontsProvider extends ContentProvider {

    private static final long FILE_ID = 1;
    private static final String FONT_FILE = "Quicksand-Regular.ttf";
    private static final String[] COLUMNS = {Columns._ID, Columns.FILE_ID, Columns.TTC_INDEX,
            Columns.VARIATION_SETTINGS, Columns.WEIGHT, Columns.ITALIC, Columns.RESULT_CODE};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        // Every query gets this same single row, whatever family it names, unlike the real
        // provider, which looks up the requested font.
        cursor.addRow(new Object[]{FILE_ID, FILE_ID, 0, null, 400, 0, Columns.RESULT_CODE_OK});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (ContentUris.parseId(uri) != FILE_ID) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(fontFile(), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /** Copies the font out of the class path into the cache once, since a descriptor needs a file. */
    private File fontFile() throws FileNotFoundException {
        File file = new File(getContext().getCacheDir(), FONT_FILE);
        // A copy from an earlier call is reused; the catch below deletes a failed copy so it is
        // not taken as complete.
        if (file.length() > 0) {
            return file;
        }
        try (InputStream in = FontsProvider.class.getResourceAsStream(FONT_FILE);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new FileNotFoundException(FONT_FILE + " is not on the class path");
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            file.delete();
            throw new FileNotFoundException(e.getMessage());
        }
        return file;
    }

    @Override
    public String getType(Uri uri) {
        return null;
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
