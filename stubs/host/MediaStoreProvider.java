package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's media store (authority MediaStore.AUTHORITY), a host service that
 * Robolectric does not provide. When it is created it scans the external storage folder for image
 * and video files, told apart by the file type their names give, and keeps one row for each, with
 * the columns that the app reads, filled from the file. insert adds a row for a file, and delete
 * by "_data=?" removes the rows and, as the device does for shared storage, the file itself.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    private static final String[] VIDEO_COLUMNS = {"_id", "_display_name", "_data", "_size", "date_added"};
    private static final String[] IMAGE_COLUMNS = {"_id", "_display_name", "_data", "_size", "date_added", "width", "height"};

    private final Map<Uri, List<Object[]>> tables = new HashMap<>();
    private long lastId;

    @Override
    public boolean onCreate() {
        tables.put(IMAGES, new ArrayList<Object[]>());
        tables.put(VIDEOS, new ArrayList<Object[]>());
        scan(Environment.getExternalStorageDirectory());
        return true;
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.isDirectory()) {
                scan(file);
            } else if (type != null && type.startsWith("image/")) {
                add(IMAGES, ++lastId, file);
            } else if (type != null && type.startsWith("video/")) {
                add(VIDEOS, ++lastId, file);
            }
        }
    }

    private void add(Uri table, long id, File file) {
        Object[] row = {id, file.getName(), file.getAbsolutePath(), file.length(), file.lastModified() / 1000, null, null};
        if (table.equals(IMAGES)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            row[5] = options.outWidth;
            row[6] = options.outHeight;
        }
        tables.get(table).add(row);
        lastId = Math.max(lastId, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = uri.equals(IMAGES) ? IMAGE_COLUMNS : VIDEO_COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] row : tables.get(uri)) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (int i = 0; i < columns.length; i++) {
                builder.add(row[i]);
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = values.getAsLong(MediaStore.MediaColumns._ID);
        add(uri, id, new File(values.getAsString(MediaStore.MediaColumns.DATA)));
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (Iterator<Object[]> rows = tables.get(uri).iterator(); rows.hasNext(); ) {
            String path = (String) rows.next()[2];
            if (path.equals(selectionArgs[0])) {
                rows.remove();
                new File(path).delete();
                count++;
            }
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
