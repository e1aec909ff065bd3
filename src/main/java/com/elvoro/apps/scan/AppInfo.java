package com.elvoro.apps.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序信息
 * 
 */
public class AppInfo implements Serializable {
	private static final long serialVersionUID = 5470673376139180826L;
	/** 只加载基本信息的模式 */
	public static int MODE_BASIC = 0;
	/** 加载流量信息 */
	public static int MODE_WITH_TRAFFIC = 1;
	/** 加载流量信息,并排除流量总和为负的应用 */
	public static int MODE_ACTIVE_TRAFFIC = 2;
	private PackageManager packageManager;

	/** app的uid */
	private int uid;
	/** 包名 */
	private String packageName;
	/** app的流量（字节） */
	private long traffic;
	/** 标题 */
	private String appLabel;
	private Context context;
	/** 模式 */
	private int mode;
	/** 图标 */
	private Drawable icon;

	public AppInfo(Context context, int mode) {
		this.context = context;
		this.mode = mode;
		this.packageManager = context.getPackageManager();
	}

	/**根据ApplicationInfo对象构建AppInfo
	 * @param info android为每个应用填写{@code AndroidManifest.xml}文件时生成的信息对象
	 * @return 应用信息，可能为{@code null}，如果没有通过准入条件*/
	private AppInfo buildInfo(ApplicationInfo info) {
		// 获取各个程序的流量
		long received = TrafficStats.getUidRxBytes(info.uid); //返回自开机后指定uid的下载流量
		// 如果应用有过流量，返回的结果是大于0的数字。
		// 如果没有过流量，返回-1或者0（2.2）
		long sent = TrafficStats.getUidTxBytes(info.uid); //返回自开机后指定uid的上传流量
		// 上传流量
		long total = sent + received;
		// The returned object is built in MODE_BASIC; only this instance's mode decides whether
		// traffic is loaded below.
		AppInfo ai = new AppInfo(this.context, MODE_BASIC);
		ai.setPackageName(info.packageName);
		ai.setUid(info.uid);
		ai.setAppLabel(packageManager.getApplicationLabel(info).toString());// 把程序的名字设置进去
		// The counters are read again here, so the stored sum can differ from total if traffic
		// occurred in between.
		if (mode == MODE_WITH_TRAFFIC) {
			ai.setTraffic(TrafficStats.getUidRxBytes(info.uid)
					+TrafficStats.getUidTxBytes(info.uid));
		}else if(mode == MODE_ACTIVE_TRAFFIC){
			// TrafficStats reports -1 for an unsupported uid, so both counters at -1 give total = -2
			// and the app is dropped; 500 received and -1 sent gives 499 and it stays.
			if(total < 0){
				ai = null;
			}else{
				ai.setTraffic(TrafficStats.getUidRxBytes(info.uid)
						+TrafficStats.getUidTxBytes(info.uid));
			}
		}
		return ai;
	}
	/** 返回一个app的{@link AppInfo}对象
	 * @param packageName 应用的包名
	 * @return 如果已经安装并且没有卸载软件，则返回一个应用程序的信息；否则返回{@code null}
	 * */
	public AppInfo findInfo(String packageName) {
		AppInfo ai = null;
		ApplicationInfo applicationInfo;
		try {
			applicationInfo = packageManager.getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);
			// Null here also comes from buildInfo when MODE_ACTIVE_TRAFFIC excludes the app, not
			// only from a missing package.
			ai = buildInfo(applicationInfo);
		} catch (PackageManager.NameNotFoundException e) {
			// 找不到，返回null
		}
		return ai;
	}
	
	/** 返回系统中已经安装的所有app的信息列表
	 * <li> 根据当前的模式加载，被排除的应用不在列表中
	 * */
	public ArrayList<AppInfo> listInstalled() {
		ArrayList<AppInfo> appList = new ArrayList<AppInfo>();
		List<ApplicationInfo> pinfo = packageManager
				.getInstalledApplications(PackageManager.GET_META_DATA);
		for (ApplicationInfo ai : pinfo) {
			// Apps excluded by MODE_ACTIVE_TRAFFIC come back null and are skipped, so the list can
			// be shorter than the installed set.
			AppInfo info = buildInfo(ai);
			if(info != null) {
				appList.add(info);
			}
		}
		return appList;
	}

	/** 设置UID*/
	public void setUid(int uid) {
		this.uid = uid;
	}

	/** 设置流量*/
	public void setTraffic(long traffic) {
		this.traffic = traffic;
	}

	/** 设置图标*/
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	/** 加载图标 */
	public Drawable loadIcon(String packageName) {
		Drawable drawable = null;
		try {
			// Uses only the argument, not this object's packageName; a missing package gives null.
			ApplicationInfo  applicationInfo =packageManager.getApplicationInfo(packageName,PackageManager.GET_META_DATA);
			drawable = packageManager.getApplicationIcon(applicationInfo);
		}catch (PackageManager.NameNotFoundException ex){
			// 找不到，返回{@code null}
		}
		return drawable;
	}
	
	/** 返回包名*/
	public String getPackageName() {
		return packageName;
	}
	/**获取应用的标签*/
	public String getAppLabel() {
		return appLabel;
	}
	
	/** 设置包名*/
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}


	/** 获取图标*/
	public Drawable getIcon() {
		return icon;
	}

	/** 加载标签*/
	public String loadLabel(String packageName) {
		String label = null;
		try {
			ApplicationInfo  applicationInfo =
					packageManager
					.getApplicationInfo(packageName,PackageManager.GET_META_DATA);
			label = packageManager.getApplicationLabel(applicationInfo).toString();
		}catch (PackageManager.NameNotFoundException ex){
			// 找不到，返回【null】
		}
		return label;
	}
	
	/** 返回uid*/
	public int getUid() {
		return uid;
	}

	/** 设置标签*/
	public void setAppLabel(String appLabel) {
		this.appLabel = appLabel;
	}

	/** 返回流量*/
	public long getTraffic() {
		return traffic;
	}
}
