/*
 * Holds device counts split into five inactivity ranges (0 to 3, 4 to 7, 8 to 15, 16 to 30 and
 * above 30), each a plain long with its own getter and setter and no checks.
 */
package com.me.mdm.summaryserver.dashboard.model;

public class InactiveDevices {
	
	public long getInactive0to3() {
		return inactive0to3;
	}
	public void setInactive0to3(long inactive0to3) {
		this.inactive0to3 = inactive0to3;
	}
	public long getInactive4to7() {
		return inactive4to7;
	}
	public void setInactive4to7(long inactive4to7) {
		this.inactive4to7 = inactive4to7;
	}
	public long getInactive8to15() {
		return inactive8to15;
	}
	public void setInactive8to15(long inactive8to15) {
		this.inactive8to15 = inactive8to15;
	}
	public long getInactive16to30() {
		return inactive16to30;
	}
	public void setInactive16to30(long inactive16to30) {
		this.inactive16to30 = inactive16to30;
	}
	public long getInactiveAbove30() {
		return inactiveAbove30;
	}
	public void setInactiveAbove30(long inactiveAbove30) {
		this.inactiveAbove30 = inactiveAbove30;
	}
	/**
	 * Primitive longs default to zero, so a range that is never set reads as 0, not null.
	 */
	private long inactive0to3;
	private long inactive4to7;
	private long inactive8to15;
	private long inactive16to30;
	private long inactiveAbove30;
	
	
	
}
