/*
 * Carries what is known about one installed package for display: its label, icon, two path
 * strings, requested permissions with labels and descriptions, a type, a system flag, traffic,
 * running states and a launch intent. It holds no logic. AppLoader creates one per package name,
 * sets the type and launch intent at once, and fills the other fields in later steps, so each
 * field stays null, 0 or false until its step has run.
 */
package com.elvoro.apps.scan;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.ArrayList;

/** 应用的详细信息类 */
public class AppDetail implements Serializable {
  
	private static final long serialVersionUID = -7465197595309616691L;

    /** 一般软件 */
    public static int LEVEL_NORMAL = 0;
    /** 列表中的软件 */
    public static int LEVEL_LISTED = 1;
    
    /** 普通程序 */
    public static int FLAG_NORMAL = 0;
    /** 系统程序 */
    public static int FLAG_SYSTEM = 1;

    /** 包名 */
    private String packageName;

    /** 程序的标签（名称） */
    private String appLabel;
    /** 程序的图标 */
    private Drawable icon;
    
    /** 类型 */
    private int type;
    
    /** 安装路径 */
    private String installPath;
    /** 数据路径 */
    private String dataPath;
    
    /** 在{@code AndroidManifest.xml}文件中定义的权限标签(如android.permission.INTERNET)数组
     *  可能为空 */
    private String permissions[];
    /** 权限标签的含义 */
    private ArrayList<String> permissionLabels;
    /** 权限描述 */
    private ArrayList<String> permissionDescriptions;
    
    /** 程序标记位 */
    private int flag;
    /** 流量 */
    private long trafficBytes;
    /** 是否运行 */
    private boolean running;
    /** 服务是否运行 */
    private boolean serviceRunning;
    /** 打开程序的意图 */
    private Intent launchIntent;

    /** 创建一个详细信息对象 */
    public AppDetail() {
    	
    }

    /** 根据包名创建详细信息对象 */
    public AppDetail(String packageName) {
        this.packageName = packageName;
    }

    /** 返回包名 */
    public String getPackageName() {
        return packageName;
    }
    
    /** 设置程序类型 */
    public void setType(int type) {
    	// AppLoader.prepareDetail stores LEVEL_LISTED when PackageUtils.hasInstaller is true for
    	// the package, and LEVEL_NORMAL otherwise.
    	this.type = type;
    }
    
    /** 设置一个应用的流量 */
    public void setTrafficBytes(long trafficBytes) {
    	// AppLoader never sets this, so it stays 0 unless a caller supplies it.
    	this.trafficBytes = trafficBytes;
    }
    
    /** 设置启动意图 */
    public void setLaunchIntent(Intent launchIntent) {
    	// Holds null when the package manager has no launch intent for the package.
    	this.launchIntent = launchIntent;
    }
    
    /** 设置图标 */
    public void setIcon(Drawable icon) {
    	this.icon = icon;
    }
    
    /** 设置包名 */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /** 设置权限标签名称 */
    public void setPermissionLabels(ArrayList<String> permissionLabels) {
        // Index j belongs to permissions[j], and an entry is null where that permission could not
        // be looked up.
        this.permissionLabels = permissionLabels;
    }
    
    /** 设置是否运行 */
    public void setRunning(boolean running) {
    	// Only ever set to true, and only when a running process's name equals the package name
    	// exactly.
    	this.running = running;
    }

    /** 设置权限集合 */
    public void setPermissions(String[] permissions) {
        // Holds the package's requestedPermissions as given, which is null when the package
        // requests none.
        this.permissions = permissions;
    }
    
    /** 返回程序标签 */
    public String getAppLabel() {
    	return appLabel;
    }
    
    /** 设置程序标记位 */
    public void setFlag(int flag) {
    	// AppLoader only ever stores FLAG_SYSTEM; otherwise the field keeps 0, the same value as
    	// FLAG_NORMAL.
    	this.flag = flag;
    }

    /** 设置程序标签 */
    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }
    
    /** 设置权限描述 */
    public void setPermissionDescriptions(ArrayList<String> permissionDescriptions) {
    	// Aligned by index with permissions and permissionLabels, with null where a lookup failed.
    	this.permissionDescriptions = permissionDescriptions;
    }
    
    /** 设置服务运行状态 */
    public void setServiceRunning(boolean serviceRunning) {
    	// Set to true only when one of the first 200 running services belongs to this package; it
    	// is never reset.
    	this.serviceRunning = serviceRunning;
    }
    
    /** 获取安装路径 */
    public String getInstallPath() {
    	return installPath;
    }
    
    /** 设置安装路径 */
    public void setInstallPath(String installPath) {
    	// AppLoader fills this with the string returned by PackageUtils.getInstallDate.
    	this.installPath = installPath;
    }
    
    /** 获取数据路径 */
    public String getDataPath() {
    	return dataPath;
    }
    
    /** 设置数据路径 */
    public void setDataPath(String dataPath) {
    	// AppLoader fills this with the string returned by PackageUtils.getAppSize.
    	this.dataPath = dataPath;
    }
    
    /** 获取程序的图标 */
    public Drawable getIcon() {
    	return icon;
    }
    
    /**返回在{@code AndroidManifest.xml}文件中定义的权限标签*/
    public String[] getPermissions() {
        return this.permissions;
    }
    
    /** 返回程序类型 */
    public int getType() {
    	return this.type;
    }

    /** 返回程序标记位 */
    public int getFlag() {
    	return this.flag;
    }
    
    /** 返回程序运行状态 */
    public boolean isRunning() {
    	return this.running;
    }
    
    /** 获取服务是否运行 */
    public boolean isServiceRunning() {
    	return this.serviceRunning;
    }

    /** 获取打开意图 */
    public Intent getLaunchIntent() {
    	return launchIntent;
    }
    
    /** 返回权限标签 */
    public ArrayList<String> getPermissionLabels() {
        return permissionLabels;
    }
    
    /** 返回权限描述 */
    public ArrayList<String> getPermissionDescriptions() {
    	return permissionDescriptions;
    }
    
    /** 返回流量字节数 */
    public long getTrafficBytes() {
    	return trafficBytes;
    }
}
