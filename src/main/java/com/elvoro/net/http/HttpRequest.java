/*
 * Sends one JSON POST as soon as it is constructed and keeps the reply entity for a later read.
 * execute records whether the reply is gzip-encoded and, on failure, stores the exception instead
 * of throwing it. Each read method first rethrows that stored exception unchecked, then decodes
 * the entity body as text or JSON, or returns null when there was no body.
 */
package com.elvoro.net.http;

import com.elvoro.util.StringUtils;

import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

/**
 * HttpEntity 입출력 기본 구현.
 */
public class HttpRequest {

	private HttpEntity entity;
	private Exception error;
	private boolean gzipped;
	/**
	 * Used for both the connect and the socket-read timeout; the two-argument constructor sets 8,
	 * giving 8000 ms each.
	 */
	private int timeoutSeconds;

	public HttpRequest(int timeoutSeconds, String url, JSONObject json) {
		this.timeoutSeconds = timeoutSeconds;
		execute(url, json);
	}

	public HttpRequest(String url, JSONObject json) {
		timeoutSeconds = 8;
		execute(url, json);
	}

	private void execute(String url, JSONObject json) {
		DefaultHttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(url);

		try {
			HttpParams params = client.getParams();

			HttpConnectionParams.setConnectionTimeout(params,
					1000 * timeoutSeconds);
			HttpConnectionParams
					.setSoTimeout(params, 1000 * timeoutSeconds);

			post.setHeader("Accept", "application/json");
			post.setHeader("Content-type", "application/json");
			post.setHeader("Accept-Encoding", "gzip");

			// With a null json no entity is set, so the POST goes out without a body.
			if (json != null) {
				post.setEntity(new StringEntity(json.toString(), "utf-8"));
			}

			HttpResponse response = client.execute(post);
			Header header = response.getFirstHeader("Content-Encoding");

			// Only a Content-Encoding equal to gzip, ignoring case, turns on decompression; any
			// other encoding is read as raw bytes.
			if (header != null) {
				if (header.getValue().equalsIgnoreCase("gzip")) {
					gzipped = true;
				}
			}
			entity = response.getEntity();
		} catch (Exception e) {
			// The failure is kept in error rather than thrown, so the constructor always returns
			// and the read methods report it later.
			post.abort();
			entity = null;
			error = e;
		}
	}

	public String readString(String charset) {
		try {
			if (error != null) {
				throw error;
			}
			if (entity != null) {
				InputStream is = entity.getContent();

				if (gzipped) {
					is = new GZIPInputStream(is);
				}
				return StringUtils.readStream(is, charset);
			} else {
				return null;
			}
		} catch (Throwable deferred) {
			throw sneakyThrow(deferred);
		}
	}

	/**
	 * 서버 응답을 JSONObject로 읽습니다.
	 */
	public JSONObject readJson() {
		try {
			if (error != null) {
				throw error;
			}

			if (entity != null) {
				InputStream is = entity.getContent();

				if (gzipped) {
					is = new GZIPInputStream(is);
				}
				String response = StringUtils.readStream(is, null);
				JSONObject result = new JSONObject(response);
				is.close();
				return result;
			} else {
				return null;
			}
		} catch (Throwable deferred) {
			throw sneakyThrow(deferred);
		}
	}

	/**
	 * 서버 응답을 String으로 읽습니다.
	 */
	public String readText() {
		try {
			if (error != null) {
				throw error;
			}
			String result;
			if (entity != null) {
				InputStream is = entity.getContent();

				if (gzipped) {
					is = new GZIPInputStream(is);
				}
				result = StringUtils.readStream(is, null);
			} else {
				result = null;
			}
			return result;
		} catch (Throwable deferred) {
			throw sneakyThrow(deferred);
		}
	}

	/**
	 * checked 예외를 감싸지 않고 그대로 다시 던진다.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			Throwable thrown) throws T {
		// T is inferred as an unchecked type at each call, so the compiler accepts rethrowing a
		// checked exception without a throws clause; the return type only lets callers write
		// throw.
		throw (T) thrown;
	}
}
