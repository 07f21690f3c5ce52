/*
 * Downloads a URL's response body into a local file as an RxJava Completable. download defers all
 * work until subscription. downloadToFile streams the body in 4 KiB chunks and checks the emitter
 * for cancellation between chunks. It passes errors to onError and deletes the file if the
 * subscription was disposed.
 */
package app.album;

import android.util.Log;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ZipDownloader {
	public static Completable download(String urlString, String destinationFilePath) {
		return Completable.create(emitter -> downloadToFile(urlString,destinationFilePath,emitter));
	}

	public static void downloadToFile(String urlString, String destinationFilePath, CompletableEmitter emitter) throws Exception {
		FileOutputStream fileOutputStream = null;
		HttpURLConnection conn = null;
		InputStream inputStream = null;

		try {
			URL url = new URL(urlString); // Create URL
			conn = (HttpURLConnection) url.openConnection(); // Open Connection
			conn.connect(); // Connect

			// A non-200 status is only logged; for codes of 400 and above, getInputStream throws
			// IOException, which the catch passes to onError.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				Log.d("downloadZipFile", "Server ResponseCode=" + conn.getResponseCode() + " ResponseMessage=" + conn.getResponseMessage());

            inputStream = conn.getInputStream();

			Log.d("downloadZipFile", "destinationFilePath=" + destinationFilePath);
            // createNewFile just returns false if the file already exists; the FileOutputStream
            // truncates any old content either way.
            new File(destinationFilePath).createNewFile();
			fileOutputStream = new FileOutputStream(destinationFilePath); // Opens

			byte[] buffer = new byte[4 * 1024];
			int read;
			while ((read = inputStream.read(buffer)) != -1) {
				// The check runs after each read, so on cancellation the chunk just read is
				// dropped before the loop stops.
				if (emitter.isDisposed())
					break;

				fileOutputStream.write(buffer, 0, read);
				Log.d("downloadZipFile", "writing");
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (!emitter.isDisposed())
				emitter.onError(e);
		} finally {
			// Output is closed before input. An IOException from a close is only printed, and if
			// the first close throws, the second is skipped.
			try {
				if (fileOutputStream != null)
					fileOutputStream.close();
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (conn != null)
				conn.disconnect();
		}

		// A cancelled download leaves no partial file behind
		if (!emitter.isDisposed()) {
			emitter.onComplete();
		} else {
			new File(destinationFilePath).delete();
		}
	}
}
