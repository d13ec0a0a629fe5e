/*
 * Renders table cells with the default transformer, then swaps the numeric enrollment-type code
 * for a readable label in that column only.
 */
package com.me.mdm.summaryserver.transformer;

import com.adventnet.client.components.table.web.DefaultTransformer;
import com.adventnet.client.components.web.TransformerContext;

import java.util.HashMap;
import java.util.Map;

public class EnrolledDeviceTransformer extends DefaultTransformer {
	
	public static final String VALUE = "VALUE";
	/**
	 * Only codes 1 to 4 have labels; any other or null code makes get return null.
	 */
	public static final Map<Integer,String> ENROLLMENTTYPEMAP=new HashMap<Integer,String>(){{
		put(1,"ENROLLMENT BY INVITATION");
		put(2,"ENROLLMENT BY SELF");
		put(3,"ENROLLMENT BY ADMIN");
		put(4,"ENROLLMENT BY INTEGRATION");
	}};
	@Override
	public void renderCell(TransformerContext tableContext) throws Exception{
		// Default rendering runs first, so the label put below is written last.
		super.renderCell(tableContext);
		HashMap columnProperties = tableContext.getRenderedAttributes();
		String columnAlias = tableContext.getPropertyName();
		// Matching ignores case; every other column keeps its default rendering.
		if(columnAlias.equalsIgnoreCase("DeviceEnrollmentRequest.ENROLLMENT_TYPE")){
			// For example, code 3 renders as "ENROLLMENT BY ADMIN".
			columnProperties.put(VALUE,ENROLLMENTTYPEMAP.get((Integer) tableContext.getAssociatedPropertyValue("DeviceEnrollmentRequest.ENROLLMENT_TYPE")));
		}
		
	}

	
}
