/*
 * Runs the net.http helpers, request threads and the Wi-Fi scanner under Robolectric against a
 * com.sun HttpServer on a free loopback port, so the tests can check both what the client sent and
 * what it did with each reply. Every registered path records the request headers and body into
 * heads and bodies in arrival order, then answers with a fixed status and payload, gzip-compressed
 * where asked. Background jobs report through handler, which copies each Message into got. waitFor
 * and download pump the main looper while polling, so posted messages and dialog changes actually
 * run. JUnit builds a fresh instance and server for every test, so list indices restart at 0 in
 * each one.
 */
package com.elvoro.net.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elvoro.util.StringUtils;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The net.http jobs against a server on loopback that the test starts and stops itself. */
@RunWith(RobolectricTestRunner.class)
public class NetHttpTest {
	/**
	 * Payload for the download test, filled in serve with bytes that cycle through 0..250, so any
	 * shifted, dropped or repeated chunk changes the content and the array comparison fails.
	 */
	static final byte[] FILE = new byte[5000];
	/**
	 * Non-ASCII text served as EUC-KR bytes; only a reader that decodes with that charset gets
	 * this exact string back.
	 */
	static final String HELLO = "\uc548\ub155";
	HttpServer server;
	/**
	 * Copy-on-write lists, because the server's worker threads append while the test thread reads.
	 */
	final List<Headers> heads = new CopyOnWriteArrayList<Headers>();
	final List<String> bodies = new CopyOnWriteArrayList<String>();
	/**
	 * A plain list is enough here because handleMessage only runs when the test thread idles the
	 * main looper.
	 */
	final List<Message> got = new ArrayList<Message>();
	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message m) {
			// Stores a copy because the looper recycles the original after dispatch, which would
			// clear what, arg2 and obj before the test reads them.
			got.add(Message.obtain(m));
		}
	};

	@Before
	public void serve() throws Exception {
		// Refilled on every run; the values are always the same, so a refill does no harm.
		for (int i = 0; i < FILE.length; i++) FILE[i] = (byte) (i % 251);
		// Port 0 lets the system pick a free port, and url reads it back; backlog 0 means the
		// system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The JSON reply is gzip-compressed, so the client must honour Content-Encoding to parse
		// it.
		answer("/json", 200, true, "{\"id\":\"kim\",\"age\":7}".getBytes("UTF-8"));
		// CRLF line ending, so the test can check that getText joins lines with a bare \n.
		answer("/text", 200, false, "line1\r\nline2".getBytes("UTF-8"));
		answer("/euckr", 200, false, HELLO.getBytes("EUC-KR"));
		answer("/file", 200, false, FILE);
		answer("/missing", 404, false, "no".getBytes("UTF-8"));
		// A 200 reply that is not JSON, used to make JSON parsing fail.
		answer("/html", 200, false, "<html/>".getBytes("UTF-8"));
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/**
	 * Registers a handler for one path that logs the request and replies with the given status and
	 * bytes.
	 */
	void answer(String path, int status, boolean gzip, byte[] data) {
		server.createContext(path, ex -> {
			heads.add(ex.getRequestHeaders());
			// The body is read even for GET requests, giving "", so bodies and heads stay
			// index-aligned with each request.
			bodies.add(new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
			byte[] out = data;
			if (gzip) {
				ByteArrayOutputStream zipped = new ByteArrayOutputStream();
				// try-with-resources closes the gzip stream, which writes its trailer before
				// toByteArray is called; without the close the client would get a truncated
				// stream.
				try (GZIPOutputStream z = new GZIPOutputStream(zipped)) {
					z.write(data);
				}
				out = zipped.toByteArray();
				// Set before sendResponseHeaders, because headers can no longer change once they
				// are sent.
				ex.getResponseHeaders().set("Content-Encoding", "gzip");
			}
			// The length sent is that of the bytes actually written, which is the compressed size
			// when gzip is on.
			ex.sendResponseHeaders(status, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
	}

	String url(String path) {
		// The port is read from the running server because it was bound to 0.
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** A loopback port that nothing listens on. */
	static String deadUrl() throws Exception {
		// Binds a free port and closes it again on return, so a connect to the returned URL is
		// normally refused, which gives ConnectException.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			return "http://127.0.0.1:" + s.getLocalPort() + "/";
		}
	}

	/** Runs the main looper until the handler holds n messages (10 s at most). */
	Message waitFor(int n) throws Exception {
		// 1000 rounds of idle plus a 10 ms sleep cap the wait near 10 s.
		for (int i = 0; i < 1000 && got.size() < n; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// One last idle runs anything posted during the final sleep.
		shadowOf(Looper.getMainLooper()).idle();
		// Exact count: a missing message and an extra, unexpected message both fail here.
		assertEquals(n, got.size());
		return got.get(n - 1);
	}

	@Test
	public void postJsonSendsHeadersAndBodyAndReadsGzip_getTextReadsText() throws Exception {
		JSONObject answer = HttpUtil.postJson(url("/json"), new JSONObject().put("q", "a"));
		assertEquals("kim", answer.getString("id"));
		assertEquals(7, answer.getInt("age"));
		Headers h = heads.get(0);
		assertEquals("application/json", h.getFirst("Accept"));
		// Headers lookups ignore case, so this finds the client's Content-Type header.
		assertEquals("application/json", h.getFirst("Content-type"));
		assertEquals("gzip", h.getFirst("Accept-Encoding"));
		assertEquals("{\"q\":\"a\"}", bodies.get(0));

		// The CRLF from /text comes back as a single \n.
		assertEquals("line1\nline2", HttpUtil.getText(url("/text")));
		// getText sends no body; the server still logs "" for it (see answer).
		assertEquals("", bodies.get(1));
		try {
			// "<html/>" cannot be parsed as JSON; postJson wraps the JSONException in a
			// RuntimeException, and a null body is accepted.
			HttpUtil.postJson(url("/html"), null);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof JSONException);
		}
		try {
			// A refused connection reaches the caller as ConnectException itself, not wrapped.
			HttpUtil.getText(deadUrl());
			fail();
		} catch (Exception e) {
			assertTrue(e instanceof ConnectException);
		}
	}

	/**
	 * download blocks, so it runs on its own thread while this thread pumps the main looper and
	 * lets anything it posts there run; task.get rethrows a failure wrapped in ExecutionException.
	 */
	boolean download(Activity activity, String url, File file) throws Exception {
		FutureTask<Boolean> task = new FutureTask<Boolean>(() -> HttpUtil.download(activity, url, null, file.getPath()));
		new Thread(task).start();
		for (int i = 0; i < 1000 && !task.isDone(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return task.get();
	}

	@Test
	public void downloadWritesTheFileWithProgressAndReturnsFalseOnRefusal() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		File file = new File(activity.getCacheDir(), "d.bin");
		// 5000 bytes come back identical to FILE.
		assertTrue(download(activity, url("/file"), file));
		assertArrayEquals(FILE, Files.readAllBytes(file.toPath()));
		// progressDialog is static, so it still holds the last download's max and progress, both
		// equal to the file length.
		assertEquals(FILE.length, HttpUtil.progressDialog.getMax());
		assertEquals(FILE.length, HttpUtil.progressDialog.getProgress());
		assertFalse(HttpUtil.progressDialog.isShowing());

		// A 404 and a refused connection both return false rather than throwing, and the dialog is
		// hidden in each case.
		assertFalse(download(activity, url("/missing"), file));
		assertFalse(HttpUtil.progressDialog.isShowing());
		assertFalse(download(activity, deadUrl(), file));
		assertFalse(HttpUtil.progressDialog.isShowing());
	}

	@Test
	public void connectTaskSendsSuccessAndFailureWithTheSpinnerTakenDown() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The last argument, 5, comes back as the result message's what.
		PendingRequest request = new PendingRequest(activity, handler, true, 5);
		request.url = url("/json");
		request.body = new JSONObject().put("q", 1);
		request.start();
		Message m = waitFor(1);
		assertEquals(5, m.what);
		// arg2 is 0 on success and 1 on failure, as the later failure cases show.
		assertEquals(0, m.arg2);
		assertEquals("kim", ((JSONObject) m.obj).getString("id"));
		assertEquals("{\"q\":1}", bodies.get(0));
		// The latest dialog is the spinner shown for this request, and it is already dismissed
		// when the result arrives.
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertFalse(spinner.isShowing());
		MessageResult result = new MessageResult(m);
		assertTrue(result.isSucceeded());
		// getValue gives the number 7 back as the string "7".
		assertEquals("7", result.getValue("age"));

		// The HTML reply fails JSON parsing and yields a fixed failure text in obj instead of an
		// exception.
		new ConnectTask(activity, handler, url("/html"), 6, null, true).start();
		m = waitFor(2);
		assertEquals(6, m.what);
		assertEquals(1, m.arg2);
		assertEquals("\ub124\ud2b8\uc6cc\ud06c \uc811\uc18d\uc774 \uc6d0\ud65c\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.", m.obj);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(new MessageResult(m).isFailed());

		// Both network types are marked disconnected, so the task reports the failure without
		// calling the server.
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		new ConnectTask(activity, handler, url("/json"), 7, null, true).start();
		m = waitFor(3);
		assertEquals(7, m.what);
		assertEquals(1, m.arg2);
		assertTrue(((String) m.obj).startsWith("\ub124\ud2b8\uc6cc\ud06c\uc5d0 \uc5f0\uacb0\ub418\uc5b4 \uc788\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Only the first two requests of this test reached the server; the third stopped at the
		// network check.
		assertEquals(2, heads.size());

		// A context with no spinner to take down: the handler still hears of the failure.
		new ConnectTask(RuntimeEnvironment.getApplication(), handler, url("/json"), 8, null, true).start();
		// The application context has no window for a spinner, yet the failure text still arrives.
		m = waitFor(4);
		assertEquals(8, m.what);
		assertTrue(m.obj instanceof String);
	}

	@Test
	public void requestThreadDeliversEachModeFromItsOwnThread() throws Exception {
		// Constructing the thread sends nothing; the request only leaves on start().
		RequestThread json = new RequestThread(handler, url("/json"), new JSONObject().put("q", 2));
		assertEquals(0, heads.size()); // nothing goes out before start()
		json.start();
		Message m = waitFor(1);
		// This class signals the outcome in arg1, not arg2 as ConnectTask does.
		assertEquals(RequestThread.MSG_SUCCESS, m.arg1);
		assertEquals("kim", ((JSONObject) m.obj).getString("id"));
		assertEquals("{\"q\":2}", bodies.get(0));

		// With no body this is a GET on /text, so obj is the text with its lines joined by \n.
		new RequestThread(handler, url("/text"), null).start();
		assertEquals("line1\nline2", waitFor(2).obj);
		// The charset form decodes the EUC-KR bytes back to HELLO.
		new RequestThread(handler, 2, url("/euckr"), null, StringUtils.charsetEucKr).start();
		assertEquals(HELLO, waitFor(3).obj);
		// On failure obj holds the thrown exception itself, here the ConnectException from the
		// closed port.
		new RequestThread(handler, 2, deadUrl(), null, StringUtils.typeJson).start();
		m = waitFor(4);
		assertEquals(RequestThread.MSG_FAILURE, m.arg1);
		assertTrue(m.obj instanceof ConnectException);
	}

	@Test
	public void jsonResultsGiveValuesByKeyAndByRow() throws Exception {
		JSONObject json = new JSONObject("{\"total\":2,\"list\":[{\"id\":\"a\",\"n\":1},{\"id\":\"b\",\"n\":2}]}");
		// "list" names an array of two objects, so the result works row by row.
		JsonResult rows = new JsonResult(json, "list");
		assertTrue(rows.isListMode());
		assertEquals(2, rows.getRowCount());
		assertEquals("b", rows.getValue(1, "id"));
		// Row values come back as strings: the number 1 becomes "1".
		assertEquals("1", rows.getRow(0).get("n"));
		JsonResult object = new JsonResult(json, "total"); // not a list: falls back to the object
		assertFalse(object.isListMode());
		assertEquals("2", object.getValue("total"));

		// A MessageResult over a plain message whose obj is the JSON gives both the key lookup and
		// the two rows of its array.
		Message m = Message.obtain();
		m.obj = json;
		MessageResult result = new MessageResult(m);
		assertEquals("2", result.getValue("total"));
		assertEquals(2, result.getRowCount());
		assertEquals("b", result.getValue(1, "id"));
	}

	/**
	 * Builds a scan result; BSSID ends in the SSID's length, e.g. "mid" gives ...:03.
	 */
	static ScanResult ap(String ssid, int level) {
		ScanResult r = new ScanResult();
		r.SSID = ssid;
		r.BSSID = "02:00:00:00:00:0" + ssid.length();
		r.level = level;
		return r;
	}

	@Test
	public void wifiScannerSortsBySignalAndSwitchesWifiBackOff() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// Wi-Fi starts off, so the scanner must switch it on; the loop below waits up to 5 s (500
		// × 10 ms) for that.
		wifi.setWifiEnabled(false);
		WifiScanner scanner = new WifiScanner(context, handler);
		scanner.start();
		for (int i = 0; i < 500 && !wifi.isWifiEnabled(); i++) Thread.sleep(10);
		// the system's scan finds these and says so
		shadowOf(wifi).setScanResults(Arrays.asList(ap("home", -70), ap("cafe", -45), ap("far", -100),
				ap("near", -9), ap("mid", -55)));
		// The broadcast reports that results are ready; the scanner then reads them and ends,
		// which join waits for.
		context.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		scanner.join(10000);
		Message m = waitFor(1);
		assertEquals(WifiScanner.MSG_WHAT, m.what);
		assertEquals(WifiScanner.RESULT_SUCCESS, m.arg2);
		List<String> names = new ArrayList<String>();
		for (Object p : (List<?>) m.obj) names.add(((AccessPoint) p).getSsid());
		// Sorted by level, strongest first: -9, -45, -55, -70, -100.
		assertEquals(Arrays.asList("near", "cafe", "mid", "home", "far"), names);
		// Serialising the list throws if an AccessPoint in it can't be serialised.
		new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(m.obj); // access points are Serializable
		// The scanner switched Wi-Fi on for the scan, so it turns it off again.
		assertFalse(wifi.isWifiEnabled());
	}

	@Test
	public void wifiScannerReportsDisabledAndFailedScans() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		// Wi-Fi cannot be switched on now, so the scanner reports RESULT_DISABLED.
		shadowOf(wifi).setWifiModifiable(false);
		new WifiScanner(context, handler, 1, true).start();
		assertEquals(WifiScanner.RESULT_DISABLED, waitFor(1).arg2);

		shadowOf(wifi).setWifiModifiable(true);
		wifi.setWifiEnabled(true);
		// Wi-Fi is on and no results broadcast is sent this time; the scanner reports a failed
		// scan.
		WifiScanner scanner = new WifiScanner(context, handler, 1, true);
		scanner.start();
		scanner.join(5000);
		assertEquals(WifiScanner.RESULT_SCAN_FAILED, waitFor(2).arg2);
		assertTrue(wifi.isWifiEnabled()); // it was on before
	}
}
