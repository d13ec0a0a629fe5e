// Stand-in for the product's Jersey provider names.
package com.me.mdm.server.jersey;

public class MDMProvider {

    public static final String MDMAPI = "MDMAPI";
}
