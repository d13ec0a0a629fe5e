package com.me.mdm.summaryserver.dashboard.model;

public class DeviceType {

	/**
	 * @return the tv
	 */
	public long getTv() {
		return tv;
	}

	/**
	 * @param tv
	 *            the tv to set
	 */
	public void setTv(long tv) {
		this.tv = tv;
	}

	/**
	 * @return the desktops
	 */
	public long getDesktops() {
		return desktops;
	}

	/**
	 * @param desktops
	 *            the desktops to set
	 */
	public void setDesktops(long desktops) {
		this.desktops = desktops;
	}

	/**
	 * @return the smartphones
	 */
	public long getSmartphones() {
		return smartphones;
	}

	/**
	 * @param smartphones
	 *            the smartphones to set
	 */
	public void setSmartphones(long smartphones) {
		this.smartphones = smartphones;
	}

	/**
	 * @return the tablets
	 */
	public long getTablets() {
		return tablets;
	}

	/**
	 * @param tablets
	 *            the tablets to set
	 */
	public void setTablets(long tablets) {
		this.tablets = tablets;
	}

	/**
	 * @return the laptops
	 */
	public long getLaptops() {
		return laptops;
	}

	/**
	 * @param laptops
	 *            the laptops to set
	 */
	public void setLaptops(long laptops) {
		this.laptops = laptops;
	}

	/**
	 * @return the others
	 */
	public long getOthers() {
		return others;
	}

	/**
	 * @param others
	 *            the others to set
	 */
	public void setOthers(long others) {
		this.others = others;
	}

	private long tv;
	private long desktops;
	private long smartphones;
	private long tablets;
	private long laptops;
	private long others;
}
