// Stand-in for the summary-server framework's description of a sync module.
package com.me.ems.summaryserver.common.sync.entity;

public class SyncModuleMeta {
}
