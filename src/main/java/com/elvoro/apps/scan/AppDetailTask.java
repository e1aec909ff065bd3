/*
 * Runs on the thread started by AppLoader.startLoading. It calls the loader's fill steps chosen by
 * the flags, in a fixed order, then hands the shared details list to the loader's listener.
 */
package com.elvoro.apps.scan;

/**
 * 加载AppDetail信息的任务
 * 
 *
 */
class AppDetailTask implements Runnable {

	final AppLoader loader;
	private final boolean loadLabels;
	private final boolean loadPermissions;
	private final boolean loadPermissionDetails;
	private final boolean loadRunning;

	AppDetailTask(AppLoader loader, boolean loadLabels, boolean loadPermissions,
			boolean loadPermissionDetails, boolean loadRunning) {
		this.loader = loader;
		this.loadLabels = loadLabels;
		this.loadPermissions = loadPermissions;
		this.loadPermissionDetails = loadPermissionDetails;
		this.loadRunning = loadRunning;
	}

	@Override
	public void run() {
		// 设置标签
		if (loadLabels)
			loader.loadLabelsAndIcons();
		if (loadPermissions)
			loader.loadPermissionsAndFlags();
		// This step reads permissions stored by the step above; if that step is off, the details
		// get empty lists.
		if (loadPermissionDetails)
			// 设置权限详细信息
			loader.loadPermissionDetails();
		if (loadRunning)
			// 设置运行状态
			loader.loadRunningState();
		// Throws if setListener was not called before startLoading, since listener is dereferenced
		// here.
		loader.listener.onDetailsLoaded(loader.details);
	}
}
