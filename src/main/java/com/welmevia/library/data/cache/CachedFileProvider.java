package com.welmevia.library.data.cache;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Lets other apps read files of the app's cache directory, e.g. an image handed to a share
 * intent. The authority is the package name plus ".cachedfileprovider"; the manifest must
 * declare the provider with that authority, exported so the receiving app can open the file.
 */
public class CachedFileProvider extends ContentProvider {

    private static final String AUTHORITY_SUFFIX = ".cachedfileprovider";

    private static String authority;

    /**
     * The content Uri of the file with this name in the cache directory.
     */
    public static Uri file(String fileName) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(fileName).build();
    }

    @Override
    public boolean onCreate() {
        authority = getContext().getPackageName() + AUTHORITY_SUFFIX;
        return true;
    }

    /**
     * Opens the cache file named by the Uri's last segment, read only. A name that leads out of
     * the cache directory is refused.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        final File cacheDir = getContext().getCacheDir();
        final File file = new File(cacheDir, uri.getLastPathSegment());
        try {
            if (!cacheDir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile())) {
                throw new FileNotFoundException(uri.toString());
            }
        } catch (IOException e) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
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
