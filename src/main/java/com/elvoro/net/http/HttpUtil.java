/*
 * Static helpers that each send a JSON POST with an 8-second connect and read timeout, asking for
 * JSON and gzip. getText and postJson return the reply body as a string or as a parsed JSONObject,
 * while download streams the body to a file and updates the shared progressDialog. download must
 * run off the UI thread: it posts ShowProgressTask to the Activity's UI thread and blocks until
 * the dialog is shown, then polls the dialog so the user can cancel.
 */
package com.elvoro.net.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.elvoro.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.concurrent.FutureTask;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

/**
 * Json 전송관련 기본 작업을 제공합니다.
 */
public class HttpUtil {
	/**
	 * Written by ShowProgressTask on the UI thread and read by download; being static, it is one
	 * dialog shared by every download, which the synchronized download runs one at a time.
	 */
	public static ProgressDialog progressDialog;

	public static String getText(String url) {
		try {
			DefaultHttpClient http = new DefaultHttpClient();
			HttpPost post = createPost(url, null, http);
			// Stays empty when the reply has no entity, so getText never returns null.
			String result = "";
			HttpResponse response = http.execute(post);
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream is = entity.getContent();
				Header header = response.getFirstHeader("Content-Encoding");
				if (header != null) {
					if (header.getValue().equalsIgnoreCase("gzip")) {
						is = new GZIPInputStream(is);
					}
				}
				result = StringUtils.readStream(is, null);
			} else {
				post.abort();
			}
			return result;
		} catch (Throwable deferred) {
			// getText rethrows the original exception unchecked, whereas postJson wraps it in a
			// RuntimeException.
			throw sneakyThrow(deferred);
		}
	}

	private static HttpPost createPost(String url, JSONObject data,
			final DefaultHttpClient http) {
		HttpParams params = http.getParams();

		HttpConnectionParams.setConnectionTimeout(params, 8 * 1000);
		HttpConnectionParams.setSoTimeout(params, 8 * 1000);

		HttpPost post = new HttpPost(url);

		// An entity is always set: null data becomes an empty body rather than no body, unlike in
		// HttpRequest.
		String body = "";

		if (data != null) {
			body = data.toString();
		}
		post.setEntity(new StringEntity(body, "utf-8"));
		post.setHeader("Accept", "application/json");
		post.setHeader("Content-type", "application/json");
		post.setHeader("Accept-Encoding", "gzip");

		return post;
	}

	public static JSONObject postJson(String url, JSONObject data) {
		try {
			final DefaultHttpClient http = new DefaultHttpClient();

			HttpPost post = createPost(url, data, http);

			HttpResponse response = http.execute(post);

			// Stays null when the reply has no entity, which ConnectTask reports as a server
			// failure.
			JSONObject result = null;
			HttpEntity entity = response.getEntity();

			if (entity != null) {
				InputStream is = entity.getContent();

				Header header = response.getFirstHeader("Content-Encoding");
				if (header != null) {
					if (header.getValue().equalsIgnoreCase("gzip")) {
						is = new GZIPInputStream(is);
					}

				}
				String jsonString = StringUtils.readStream(is, null);
				is.close();

				result = new JSONObject(jsonString);
			} else {
				post.abort();
			}
			return result;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static synchronized boolean download(Context context, String url,
			JSONObject json, String file) {
		HttpPost post = null;
		FileOutputStream fos = null;
		boolean done = false;
		try {
			// A FutureTask with a null result lets this worker wait in get until the dialog
			// exists; without that wait progressDialog could still be null or left over from an
			// earlier download.
			FutureTask<Void> show = new FutureTask<Void>(new ShowProgressTask(context), null);
			((Activity) context).runOnUiThread(show);
			show.get();
			DefaultHttpClient httpc = new DefaultHttpClient();
			post = createPost(url, json, httpc);
			HttpResponse response = httpc.execute(post);

			// Any status other than 200 skips the body and falls through to return false.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();

				if (entity != null) {
					File outputFile = new File(file);
					fos = new FileOutputStream(outputFile);
					InputStream is = entity.getContent();
					long fileSize = entity.getContentLength();

					progressDialog.setMax((int) fileSize);
					long total = 0;
					byte[] buffer = new byte[1024];
					int count;
					while ((count = is.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
						total += count;
						// The dialog is cancelable, so a cancel by the user makes it stop showing,
						// and this check reads that as a cancel; returning here still runs
						// finally, which deletes the partial file.
						if (!progressDialog.isShowing()) {
							return false;
						} else {
							progressDialog.setProgress((int) total);
						}

					}
					progressDialog.dismiss();
					is.close();
					fos.flush();
					fos.close();
					// Set only after every byte is written, so finally keeps the file on success
					// and deletes it on cancel or failure.
					done = true;
					return true;
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// Drops the connection of an unread reply (refused status, cancel or failure), and the
			// partial file of a cancelled or failed download.
			if (post != null) post.abort();
			try { if (fos != null) fos.close(); } catch (IOException e) { }
			if (fos != null && !done) new File(file).delete();
		}
		return false;
	}

	/**
	 * checked 예외를 감싸지 않고 그대로 다시 던진다.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		throw (T) thrown;
	}
}
