/*
 * Static helpers that turn a picked file's path or Uri into what an upload needs: the name after
 * the last slash, a MIME type looked up from the extension, and a file-system path.
 * getRealPathFromUri tries three sources in turn and returns at the first one that gives a path.
 */
package com.app.anydeliver.Utilities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * BaseUtilities
 * <p>File helpers for the picked images</p>
 */
public class BaseUtilities {

    public static String getFileName(String path) {
        // With no slash, lastIndexOf gives -1 and the whole string comes back; "a/b/c.jpg" gives
        // "c.jpg", and a path ending in a slash gives an empty string.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        // This returns null when the path has no extension or the extension has no known MIME
        // type.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * the path of a picked file: the file itself, the media store's file, or a copy in the cache
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // A failed query or a missing column is only printed, and the code falls through to
        // copying the file.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (path != null) return path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The copy goes into the cache directory under the base name of the last path segment, or
        // "upload" when there is none; a cached file of the same name is overwritten.
        File file = new File(context.getCacheDir(), uri.getLastPathSegment() == null ? "upload" : new File(uri.getLastPathSegment()).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
