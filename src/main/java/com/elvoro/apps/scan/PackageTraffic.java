/*
 * Holds a package name and a byte total as public fields with matching accessors. AppScanRecord
 * extends it and stores the total in its totalByte column.
 */
package com.elvoro.apps.scan;

import java.io.Serializable;

/** 存储包名和流量的类 */
public class PackageTraffic implements Serializable{
	private static final long serialVersionUID = 1L;
	/** 包名 */
	public String packageName;
	/** 流量 */
	public long totalBytes;

	/** 实例化并指定流量和包名 */
	public PackageTraffic(String packageName, long totalBytes){
		this.packageName = packageName;
		// insertTrafficList reads this total for the totalByte column.
		this.totalBytes = totalBytes;
	}

	/**  设置流量 */
	public void setTotalBytes(long totalBytes) {
		this.totalBytes = totalBytes;
	}

	/**  设置包名 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/** 仅仅实例化对象 */
	public PackageTraffic() {

	}

	/**  获取包名 */
	public String getPackageName() {
		return packageName;
	}

	/**  获取流量 */
	public long getTotalBytes() {
		return totalBytes;
	}

}
