// Stand-in for AndroidX FileProvider: hands out content:// URIs for files under the app's cache directory and serves them read-only.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {
   public static Uri getUriForFile(Context context, String authority, File file) {
      String cacheDir = context.getCacheDir().getAbsolutePath();
      String path = file.getAbsolutePath();
      // Only the cache directory is served, with no root-name path segment, whereas FileProvider
      // maps the roots declared in its paths meta-data XML.
      if (!path.startsWith(cacheDir + File.separator)) {
         throw new IllegalArgumentException("Not in the cache directory: " + file);
      }
      return new Uri.Builder().scheme("content").authority(authority).encodedPath(Uri.encode(path.substring(cacheDir.length()), "/")).build();
   }

   private File fileFor(Uri uri) throws FileNotFoundException {
      File root = getContext().getCacheDir();
      File file = new File(root, uri.getPath());
      try {
         if (!file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
            throw new FileNotFoundException(uri.toString());
         }
      } catch (java.io.IOException e) {
         throw new FileNotFoundException(uri.toString());
      }
      return file;
   }

   @Override
   public boolean onCreate() {
      return true;
   }

   @Override
   public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
      // The mode is ignored and files always open read-only, whereas FileProvider opens them with
      // the requested mode.
      return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      try {
         File file = fileFor(uri);
         MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
         cursor.addRow(new Object[] {file.getName(), file.length()});
         return cursor;
      } catch (FileNotFoundException e) {
         return null;
      }
   }

   @Override
   public String getType(Uri uri) {
      String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
      String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
      return type != null ? type : "application/octet-stream";
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      throw new UnsupportedOperationException("read-only");
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      // Throws, whereas FileProvider deletes the file and returns 1 or 0.
      throw new UnsupportedOperationException("read-only");
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      throw new UnsupportedOperationException("read-only");
   }
}
