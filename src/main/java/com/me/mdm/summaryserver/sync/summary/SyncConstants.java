/*
 * Holds the module name and two key names used by sync.
 */
package com.me.mdm.summaryserver.sync.summary;

public class SyncConstants {
	public static final String MDM_MODULE = "mdm";
	
	public static final String PROBE_ID = "PROBE_ID";
	public static final String FILE_ACCESS_IMPL = "FILE_ACCESS_IMPL";
	
}
