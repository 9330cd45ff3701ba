// Stand-in for the host's media store, which Robolectric lacks: a ContentProvider for authority
// "media" whose video table lists the video files really present under external storage at the
// time of each query.
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Rebuilds an in-memory SQLite video table from the files under external storage on each query, so
 * selection, projection and sort order behave as in SQLite; unlike Android's media store, it
 * leaves duration, artist and tags null, and its insert, update and delete change nothing.
 */
public class MediaStoreVideoProvider extends ContentProvider {
    private static final String[] VIDEO_ENDINGS = {".mp4", ".3gp", ".avi", ".mkv", ".webm"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                + " duration TEXT, artist TEXT, tags TEXT, datetaken INTEGER)");
        addVideos(db, Environment.getExternalStorageDirectory());
        Cursor result = db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
        MatrixCursor videos = new MatrixCursor(result.getColumnNames());
        while (result.moveToNext()) {
            Object[] row = new Object[result.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                row[i] = result.getString(i);
            }
            videos.addRow(row);
        }
        result.close();
        db.close();
        return videos;
    }

    private void addVideos(SQLiteDatabase db, File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addVideos(db, file);
            } else if (isVideo(file.getName())) {
                ContentValues values = new ContentValues();
                values.put("_data", file.getAbsolutePath());
                values.put("_display_name", file.getName());
                values.put("datetaken", file.lastModified());
                db.insert("video", null, values);
            }
        }
    }

    private static boolean isVideo(String name) {
        for (String ending : VIDEO_ENDINGS) {
            if (name.toLowerCase().endsWith(ending)) {
                return true;
            }
        }
        return false;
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
