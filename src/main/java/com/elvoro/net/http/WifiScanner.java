/*
 * Scans for Wi-Fi access points on its own thread and posts one message with what set to MSG_WHAT
 * and a result code in arg2. run switches Wi-Fi on if needed and retries until it is enabled. It
 * then starts scans repeatedly until results appear, sorts them strongest first and sends them as
 * obj on success. If Wi-Fi was off at the start and the caller allowed it, Wi-Fi is switched back
 * off at the end. Every failure, including a thrown exception, is sent with a null obj.
 */
package com.elvoro.net.http;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class WifiScanner extends Thread {
	public final static int RESULT_SUCCESS = 0;
	public final static int RESULT_DISABLED = 1;
	public final static int RESULT_SCAN_FAILED = 2;
	public final static int RESULT_ERROR = 3;
	public final static int MSG_WHAT = 232311;
	private WifiManager wifiManager;
	/**
	 * On input, whether the caller allows switching Wi-Fi back off; run keeps it true only when
	 * Wi-Fi was off at the start and the caller allowed it.
	 */
	private boolean turnedOnWifi;
	private ArrayList<AccessPoint> results;
	private Handler handler;
	private Context context;
	private int timeoutSeconds = 8;

	public WifiScanner(Context context, Handler handler) {
		super();
		this.handler = handler;
		this.context = context;
		this.turnedOnWifi = true;
	}

	public WifiScanner(Context context, Handler handler, int timeoutSeconds,
			boolean turnedOnWifi) {
		this.handler = handler;
		this.context = context;
		this.timeoutSeconds = timeoutSeconds;
		this.turnedOnWifi = turnedOnWifi;
	}

	private void sendResult(int resultCode, Object obj) {
		Message m = Message.obtain();
		m.what = MSG_WHAT;
		m.arg2 = resultCode;
		m.obj = obj;
		handler.sendMessage(m);
	}

	private boolean enableWifi() {
		for (int i = 0; i < 100; ++i) {// 5초 기다린다.
			wifiManager.setWifiEnabled(true);
			if (wifiManager.isWifiEnabled()) {
				return true;
			} else {
				try {
					Thread.sleep(50);
				} catch (Exception ignore) {

				}
			}
		}
		return false;
	}

	private boolean waitForScan() {
		// Each try sleeps 50 ms, giving 20 tries per second; with the default of 8 seconds that is
		// 160 tries.
		for (int i = 0; i < timeoutSeconds * 20; ++i) {// timeoutSeconds(기본 8초) 동안 기다린다.
			wifiManager.startScan();
			// Results left over from an earlier scan already count, so this can succeed on the
			// first try.
			if (collectResults()) {
				return true;
			}
			try {
				Thread.sleep(50);
			} catch (Exception ignore) {

			}
		}
		return false;
	}

	/**
	 * 마지막 스캔의 결과를 읽는다.
	 * 
	 * @return 결과가 있으면 true
	 */
	private boolean collectResults() {
		List<ScanResult> wifiScanList = wifiManager.getScanResults();
		if (wifiScanList != null) {
			if (wifiScanList.size() != 0) {
				results = new ArrayList<AccessPoint>();
				for (int i = 0; i < wifiScanList.size(); i++) {
					ScanResult scanResult = wifiScanList.get(i);
					AccessPoint accessPoint = new AccessPoint(scanResult.SSID,
							scanResult.BSSID, scanResult.level);
					results.add(accessPoint);
				}
				// Uses a new, empty AccessPoint only for its comparator.
				results = (new AccessPoint()).sortBySignal(results);
				return true;
			}
		}
		return false;
	}

	@Override
	public void run() {
		try {
			wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);

			boolean wifiEnabled = wifiManager.isWifiEnabled();

			if (!wifiEnabled) {
				wifiManager.setWifiEnabled(true);
				turnedOnWifi = turnedOnWifi && !wifiEnabled;
			} else {
				turnedOnWifi = false;
			}

			if (!enableWifi()) {
				sendResult(RESULT_DISABLED, null);
			} else if (waitForScan()) {
				sendResult(RESULT_SUCCESS, results);
			} else {
				sendResult(RESULT_SCAN_FAILED, null);
			}

			if (turnedOnWifi) {
				wifiManager.setWifiEnabled(false);
			}

		} catch (Exception e) {
			sendResult(RESULT_ERROR, null);
		}
	}

}
