/*
 * Picks a cache root, makes the subfolder, then copies the URL's bytes into the file.
 * doInBackground returns null whatever happens, so success shows only as the file being there.
 */
package com.solritec.abroad.ch.lite.common;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.solritec.abroad.ch.lite.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads url into fileName in the cache subfolder dir: the external cache when storage is
 * mounted, else the internal one, as DetailPlace.getCacheDir picks it. Subclasses read the file in
 * onPostExecute.
 */
public class DownloadAndSaveTask extends AsyncTask<Void, Void, Void> {

	String url;
	String fileName;
	String dir;

	public DownloadAndSaveTask(String url, String fileName, String dir) {
		this.url = url;
		this.fileName = fileName;
		this.dir = dir;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Null unless MainActivity.onCreate has run.
		Context context = MainActivity.getMainContext();
		File rootDir;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			rootDir = context.getExternalCacheDir();
		} else {
			rootDir = context.getCacheDir();
		}
		File cacheDir = new File(rootDir, dir);
		// The result is ignored; a folder that already exists is fine.
		cacheDir.mkdirs();

		try {
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(new File(cacheDir, fileName));
			try {
				byte[] buf = new byte[8192];
				int n;
				// read returns -1 at end of stream, which ends the loop.
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
		} catch (IOException e) {
			// A failure is only printed; onPostExecute still runs, and the file may be missing or
			// partly written.
			e.printStackTrace();
		}
		return null;
	}
}
