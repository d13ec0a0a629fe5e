package com.me.mdm.summaryserver.dashboard.model;

/**
 * Per-probe row of device and user figures. Every field is a String and no setter checks or
 * converts its input, so null, empty or non-numeric values are stored and returned unchanged.
 */
public class ProbeWiseDeviceDetails {
	private String probeId;
	private String probeName;
	private String probeZaaid;
	/**
	 * The figures are held as text; a caller that adds or compares them must parse them first and
	 * handle null.
	 */
	private String activeDevice;
	private String uniqueUser;
	private String inactiveDevice;
	private String pendingDevice;

	/**
	 * @return the probeId
	 */
	public String getProbeId() {
		return probeId;
	}

	/**
	 * @param probeId
	 *            the probeId to set
	 */
	public void setProbeId(String probeId) {
		this.probeId = probeId;
	}

	/**
	 * @return the probeName
	 */
	public String getProbeName() {
		return probeName;
	}

	/**
	 * @param probeName
	 *            the probeName to set
	 */
	public void setProbeName(String probeName) {
		this.probeName = probeName;
	}

	/**
	 * @return the probeZaaid
	 */
	public String getProbeZaaid() {
		return probeZaaid;
	}

	/**
	 * @param probeZaaid
	 *            the probeZaaid to set
	 */
	public void setProbeZaaid(String probeZaaid) {
		this.probeZaaid = probeZaaid;
	}

	/**
	 * @return the activeDevice
	 */
	public String getActiveDevice() {
		return activeDevice;
	}

	/**
	 * @param activeDevice
	 *            the activeDevice to set
	 */
	public void setActiveDevice(String activeDevice) {
		this.activeDevice = activeDevice;
	}

	/**
	 * @return the uniqueUser
	 */
	public String getUniqueUser() {
		return uniqueUser;
	}

	/**
	 * @param uniqueUser
	 *            the uniqueUser to set
	 */
	public void setUniqueUser(String uniqueUser) {
		this.uniqueUser = uniqueUser;
	}

	/**
	 * @return the inactiveDevice
	 */
	public String getInactiveDevice() {
		return inactiveDevice;
	}

	/**
	 * @param inactiveDevice
	 *            the inactiveDevice to set
	 */
	public void setInactiveDevice(String inactiveDevice) {
		this.inactiveDevice = inactiveDevice;
	}

	/**
	 * @return the pendingDevice
	 */
	public String getPendingDevice() {
		return pendingDevice;
	}

	/**
	 * @param pendingDevice
	 *            the pendingDevice to set
	 */
	public void setPendingDevice(String pendingDevice) {
		this.pendingDevice = pendingDevice;
	}

}
