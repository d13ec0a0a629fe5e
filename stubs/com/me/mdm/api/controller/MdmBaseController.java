// Stand-in for the product's base of MDM REST controllers.
package com.me.mdm.api.controller;

public class MdmBaseController {
}
