package com.elvoro.input;

/**
 * Common start and stop contract for trackers and recognizers in this package.
 */
public abstract class Lifecycle {

	// 라이프사이클 시작메소드
	public abstract void start();
	
	// 라이프사이클 종료메소드
	public abstract void stop();
}
