/*
 * Carries one managed-device count, stored as a String, through a getter and setter.
 */
package com.me.mdm.summaryserver.enrollment.model;

public class SSEnrolledSummary {
	
	private String managedCount;

	public String getManagedCount() {
		return managedCount;
	}

	public void setManagedCount(String count) {
		this.managedCount = count;
	}
	
}
