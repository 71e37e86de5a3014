/*
 * Writes bitmaps as JPEG files at quality 80 under the app's files directory, and checks whether a
 * path exists. The temp-file savers go through createPublicTmpFile, which names the file after the
 * current time and makes it writable by everyone. The saveBitmap methods write into a named
 * subdirectory instead. The four-argument saveBitmap first shrinks the image so its longer side
 * fits a limit. Each writer returns the path of the file it wrote.
 */
package com.quaranex.meeff.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;


public class StorageHandler {
	public static final String MEDIA_NOT_MOUNTED = "StorageHandler.MediaNotMounted";
	public static final String FILE_NOT_CREATED = "StorageHandler.FileNotCreated";
	public static final String TMP_DIR_UNREACHABLE = "StorageHandler.TmpDirUnreachable";

	public static File createPublicTmpFile(Context context, String suffix) throws IOException {
		// A suffix without a leading dot gets one, so "jpg" and ".jpg" both produce names ending
		// in ".jpg".
		if (!suffix.startsWith("."))
			suffix = "." + suffix;

		// createTempFile inserts random digits after the millisecond prefix, so calls within the
		// same millisecond still get distinct names.
		File tempFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), suffix, context.getFilesDir());
		// Passing false as ownerOnly grants write permission to all users, not only the owner.
		tempFile.setWritable(true, false);
		return tempFile;
	}

	public static boolean exists(String local_path) {
		if (TextUtils.isEmpty(local_path))
			return false;

		File file = new File(local_path);
		return file.exists();
	}

	public static String saveBitmap(Context context, String dirPath, Bitmap bitmap) throws IOException {
		File dir = new File(context.getFilesDir(), File.separator + dirPath);
		// mkdirs also creates missing parents. If the directory cannot be made, the method fails
		// before any file is opened.
		if (!dir.exists() && !dir.mkdirs()) {
			throw new IOException("failed to create tmp dir");
		}

		// The file name is the current time in milliseconds plus a .jpg extension.
		String local_path = dir.getPath() + File.separator + System.currentTimeMillis() + ".jpg";
		FileOutputStream outputStream = new FileOutputStream(local_path);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
		outputStream.close();
		return local_path;
	}

	public static String saveTmpBitmap(Context context, Bitmap bitmap) throws IOException {
		// The content is JPEG, but the file keeps the .tmp suffix.
		File file = createPublicTmpFile(context, ".tmp");

		FileOutputStream outputStream = new FileOutputStream(file.getAbsolutePath());
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
		} catch (NullPointerException e) {
			// A null bitmap surfaces to callers as an IOException rather than a
			// NullPointerException.
			throw new IOException("bitmap is null");
		}
		outputStream.close();
		return file.getAbsolutePath();
	}

	public static String saveTmpBitmap(Context context, Bitmap bitmap, String suffix) throws IOException {
		File file = createPublicTmpFile(context, suffix);

		FileOutputStream outputStream = new FileOutputStream(file.getAbsolutePath());
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
		} catch (NullPointerException e) {
			throw new IOException("bitmap is null");
		}
		outputStream.close();
		return file.getAbsolutePath();
	}

	public static String saveBitmap(Context context, String dirPath, Bitmap bitmap, int imageSize) throws IOException {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// Scale down so the longer side fits imageSize
		if (width > imageSize || height > imageSize) {
			// For example, 2000x1000 with imageSize 500 gives ratio 0.25 and a 500x250 copy.
			// Images already within the limit are saved unscaled.
			float ratio = (float)imageSize / (float)(width > height ? width : height);
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int)(width*ratio), (int)(height*ratio), true);
			// The caller's original bitmap is recycled once the scaled copy exists, so it can no
			// longer be drawn after a shrink.
			bitmap.recycle();
			bitmap = scaled;
		}

		return saveBitmap(context, dirPath, bitmap);
	}
}
