package com.telvivo.mixer;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns the Uri a photo picker returns into the picture's file path: file Uris, content Uris
 * whose provider has a _data column, and the documents of the storage, downloads and media
 * providers. Returns null when the Uri names no file it can find.
 */
public class UriPathResolver {

    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String id = DocumentsContract.getDocumentId(uri);
            String[] split = id.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority()))
                return "primary".equalsIgnoreCase(split[0])
                        ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority()))
                return id.startsWith("raw:") ? id.substring(4) : getDataColumn(context,
                        ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                Long.parseLong(id)), null, null);
            if ("com.android.providers.media.documents".equals(uri.getAuthority()))
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "_id=?", new String[]{split[1]});
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme()))
            return getDataColumn(context, uri, null, null);
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                selection, args, null)) {
            if (cursor != null && cursor.moveToFirst())
                return cursor.getString(0);
        } catch (Exception e) {
        }
        return null;
    }
}
