package com.elvoro.net.http;

import java.text.Collator;
import java.util.Comparator;

class SignalComparator implements Comparator {
	final AccessPoint owner;

	SignalComparator(AccessPoint owner) {
		super();
		this.owner = owner;
		collator = Collator.getInstance();
	}

	private final Collator collator;

	public int compareLevel(AccessPoint point, AccessPoint anotherPoint) {
		return collator.compare(String.valueOf(point.getLevel()),
				String.valueOf(anotherPoint.getLevel()));
	}

	public int compare(Object obj, Object anotherObj) {
		return this.compareLevel((AccessPoint) obj, (AccessPoint) anotherObj);
	}
}
