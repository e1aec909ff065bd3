/*
 * Orders AccessPoint objects by descending level, so the strongest signal sorts first; the owner
 * reference is kept but never used when comparing.
 */
package com.elvoro.net.http;

import java.io.Serializable;
import java.util.Comparator;

class SignalComparator implements Comparator, Serializable {
	final AccessPoint owner;

	SignalComparator(AccessPoint owner) {
		super();
		this.owner = owner;
	}

	public int compareLevel(AccessPoint point, AccessPoint anotherPoint) {
		return anotherPoint.getLevel() - point.getLevel();
	}

	public int compare(Object obj, Object anotherObj) {
		return this.compareLevel((AccessPoint) obj, (AccessPoint) anotherObj);
	}
}
