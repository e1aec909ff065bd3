/*
 * Loads details for a fixed list of package names through PackageManager and ActivityManager. The
 * constructor makes one AppDetail per name and sets its type and launch intent at once. The
 * package-private load steps then fill fields in place on the same shared list. startLoading runs
 * the chosen steps on a new thread via AppDetailTask, which passes the list to the listener, so
 * setListener must come first.
 */
package com.elvoro.apps.scan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.elvoro.util.PackageUtils;

import java.util.ArrayList;
import java.util.List;

/** 用于加载应用程序的工具类 */
public class AppLoader {
	private Context context;
	/**
	 * Shared with AppDetailTask, which hands this same list to the listener; it holds one entry
	 * per constructor name, in the same order.
	 */
	ArrayList<AppDetail> details;
	private PackageManager pm;
	/**
	 * Read by AppDetailTask when loading ends, and null until setListener is called.
	 */
	AppDetailListener listener;

	public AppLoader(Context context, ArrayList<String> packageNames) {
		this.context = context;
		this.pm = context.getPackageManager();
		this.details = new ArrayList<>();
		for (int i = 0; i < packageNames.size(); i++) {
			// 根据要加载的数据创建APP详细信息
			AppDetail appDetail = prepareDetail(new AppDetail(packageNames.get(i)));
			details.add(appDetail);
		}
	}
	/** 加载应用程序的标签和图标 */
	final void loadLabelsAndIcons() {
		for (int i = 0; i < details.size(); i++) {
			try {
				// An unknown or uninstalled name throws NameNotFoundException. The empty catch
				// leaves that detail's label, icon and paths null and moves on to the next one.
				ApplicationInfo applicationInfo = 
						pm.getApplicationInfo(details.get(i).getPackageName(), 
								PackageManager.GET_META_DATA);
				// 加载标签
				details.get(i).setAppLabel(pm.getApplicationLabel(applicationInfo).toString());
				// 加载图标
				details.get(i).setIcon(pm.getApplicationIcon(applicationInfo));
				// 获取安装路径
				details.get(i).setInstallPath(PackageUtils.getInstallDate(applicationInfo));
				// 获取数据路径
				details.get(i).setDataPath(PackageUtils.getAppSize(applicationInfo));
			} catch (PackageManager.NameNotFoundException e) {

			}
		}

	}

	/** 加载权限标签和程序标记位 */
	final void loadPermissionsAndFlags() {
		for (int i = 0; i < details.size(); i++) {
			try {
				// GET_PERMISSIONS fills requestedPermissions, which is null when the package
				// requests none.
				PackageInfo packageInfo = 
						pm.getPackageInfo(details.get(i).getPackageName(), PackageManager.GET_PERMISSIONS);
				// 加载权限标签
				details.get(i).setPermissions(packageInfo.requestedPermissions);

				// This is a bit test on the application flags: FLAG_SYSTEM set marks the detail as
				// FLAG_SYSTEM, and other details keep the default 0.
				if (packageInfo != null && (packageInfo.applicationInfo.flags
						&ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
					// 是系统应用程序
					details.get(i).setFlag(AppDetail.FLAG_SYSTEM);
				}
			} catch (PackageManager.NameNotFoundException e) {

			}
		}
	}

	/** 加载权限的标签和描述，无法加载的权限对应{@code null} */
	final void loadPermissionDetails() {
		for (int i = 0; i < details.size(); i++) {
			// Depends on loadPermissionsAndFlags having run; with no stored permissions, both
			// lists are set empty.
			String[] permissions = details.get(i).getPermissions();
			ArrayList<String> permissionLabels = new ArrayList<String>();
			ArrayList<String> permissionDescriptions = new ArrayList<String>();
			if (permissions != null) {
				for (int j = 0; j < permissions.length; j++) {
					try {
						// Each permission adds exactly one entry to each list, so index j always
						// lines up with permissions[j].
						PermissionInfo perminfo = pm.getPermissionInfo(permissions[j], PackageManager.GET_META_DATA);
						CharSequence label = perminfo.loadLabel(pm);
						permissionLabels.add((String) label);
						CharSequence description = perminfo.loadDescription(pm);
						permissionDescriptions.add((String) description);
					} catch (Exception e) {
						// Any exception, whether from an unknown permission or a failed String
						// cast, adds nulls instead of dropping the entry, which keeps the
						// alignment.
						permissionLabels.add(null);
						permissionDescriptions.add(null);
					}

				}
			}
			details.get(i).setPermissionLabels(permissionLabels);
			details.get(i).setPermissionDescriptions(permissionDescriptions);
		}

	}

	/** 加载此应用程序是否在运行 */
	final void loadRunningState() {
		for (int i = 0; i < details.size(); i++) {
			ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
			for (ActivityManager.RunningAppProcessInfo amInfo: infos) {
				// Only an exact match counts, so a process named with a suffix after the package
				// name is not matched.
				if (amInfo.processName.equals(details.get(i).getPackageName())) {
					// 设置应用程序是否处于运行的状态
					details.get(i).setRunning(true);
					break;
				}
			}
			// Only the first 200 running services are checked; a service whose component package
			// equals the name marks serviceRunning.
			List<ActivityManager.RunningServiceInfo> serviceList = manager.getRunningServices(200);
			for (ActivityManager.RunningServiceInfo amInfo: serviceList) {
				if (amInfo.service.getPackageName().equals(details.get(i).getPackageName())) {
					// 设置应用程序的服务是否处于运行的状态
					details.get(i).setServiceRunning(true);
					break;
				}
			}
		}
	}
	
	/** 设置详细信息和类型，以便以后加载 */
	public AppDetail prepareDetail(AppDetail detail) {
		
		if (PackageUtils.hasInstaller(pm, detail.getPackageName())) {
			detail.setType(AppDetail.LEVEL_LISTED);
		} else {
			detail.setType(AppDetail.LEVEL_NORMAL);
		}
		// 设置应用程序的启动意图
		detail.setLaunchIntent(pm.getLaunchIntentForPackage(detail.getPackageName()));
		return detail;
	}

	/** 设置监听器 */
	public AppLoader setListener(AppDetailListener listener) {
		// Returns this so the call can be chained straight into startLoading.
		this.listener = listener;
		return this;
	}

	/** 启动加载应用程序的线程
	 * 
	 * @param getLabels 获取标签
	 * @param getPermission 获取权限
	 * @param getPermissionDescription 获取权限描述
	 * @param getProcessStatus 获取进程状态
	 * 
	 */
	public void startLoading(boolean getLabels, boolean getPermission, boolean getPermissionDescription, boolean getProcessStatus) {
		// Each call starts a new thread that writes the same details list, so overlapping calls
		// fill it concurrently.
		new Thread(new AppDetailTask(this, getLabels, getPermission, getPermissionDescription, getProcessStatus)).start();
	}
}
