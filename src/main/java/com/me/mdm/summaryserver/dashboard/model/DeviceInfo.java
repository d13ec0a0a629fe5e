/*
 * Mutable holder for three dashboard figures, each stored as a String rather than a number, read
 * and written through paired accessors with no validation.
 */
package com.me.mdm.summaryserver.dashboard.model;

public class DeviceInfo {
	private String probeCount;
	private String activeDevice;
	private String uniqueUser;

	public String getProbeCount() {
		return this.probeCount;
	}

	/**
	 * The accessor pair uses the plural ActiveDevices while the field is singular.
	 */
	public String getActiveDevices() {
		return this.activeDevice;
	}

	public String getUniqueUser() {
		return this.uniqueUser;
	}

	public void setProbeCount(String probeCount) {
		this.probeCount = probeCount;
	}

	public void setActiveDevices(String activeDevice) {
		this.activeDevice = activeDevice;
	}

	public void setUniqueUser(String uniqueUser) {
		this.uniqueUser = uniqueUser;
	}
}
