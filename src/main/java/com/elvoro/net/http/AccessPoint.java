/*
 * Holds one scanned wireless access point's identifiers, signal level, frequency and capabilities,
 * and sorts lists of them strongest signal first. Each instance builds its own SignalComparator
 * when constructed, so sortBySignal works from any instance, even an empty one, and never reads
 * that instance's own fields.
 */
package com.elvoro.net.http;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * AccessPoint 정보 저장
 */
public class AccessPoint implements Serializable {
	private static final long serialVersionUID = 3418862274992025805L;
	private String bssid;
	private int frequency;
	private Comparator<AccessPoint> comparator;

	private String ssid;
	private int level;
	private String capabilities;

	public AccessPoint() {
		comparator = new SignalComparator(this);
	}

	public AccessPoint(String ssid, String bssid, int level) {
		this();
		this.ssid = ssid;
		this.bssid = bssid;
		this.level = level;
	}

	public String getSsid() {
		return ssid;
	}

	/**
	 * Sorts the given list in place and returns that same list, so callers may ignore the return
	 * value.
	 */
	public ArrayList<AccessPoint> sortBySignal(ArrayList<AccessPoint> list) {
		Collections.sort(list, comparator);
		return list;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getBssid() {
		return bssid;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public void setBssid(String bssid) {
		this.bssid = bssid;
	}

	public String getCapabilities() {
		return capabilities;
	}

	public void setCapabilities(String capabilities) {
		this.capabilities = capabilities;
	}

	public int getLevel() {
		return level;
	}

	public int getFrequency() {
		return frequency;
	}

}
