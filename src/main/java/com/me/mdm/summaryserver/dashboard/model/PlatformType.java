/*
 * Holds one long count per device platform (macOS, Windows, iOS, Chromebook, tvOS and Android),
 * each with a getter and setter and no validation.
 */
package com.me.mdm.summaryserver.dashboard.model;

public class PlatformType {
	
	public long getApplemacOS() {
		return applemacOS;
	}
	public void setApplemacOS(long applemacOS) {
		this.applemacOS = applemacOS;
	}
	public long getWindows() {
		return windows;
	}
	public void setWindows(long windows) {
		this.windows = windows;
	}
	/**
	 * Under JavaBeans naming, getiOS and setiOS keep the lowercase i, so introspection maps them
	 * to the property iOS.
	 */
	public long getiOS() {
		return iOS;
	}
	public void setiOS(long iOS) {
		this.iOS = iOS;
	}
	public long getChromebook() {
		return chromebook;
	}
	public void setChromebook(long chromebook) {
		this.chromebook = chromebook;
	}
	public long getAppletvOS() {
		return appletvOS;
	}
	public void setAppletvOS(long appletvOS) {
		this.appletvOS = appletvOS;
	}
	public long getAndroid() {
		return android;
	}
	public void setAndroid(long android) {
		this.android = android;
	}
	/**
	 * Any platform count left unset reads as 0.
	 */
	private long applemacOS;
	private long windows;
	private long iOS;
	private long chromebook;
	private long appletvOS;
	private long android;

	
}
