/*
 * Answers product-level questions for the summary server and reshapes role and JSON data. The
 * standalone check compares the configured product code with a fixed list. Role names are mapped
 * to IDs through the role form lookup, and JSON objects are copied into maps.
 */
package com.me.mdm.summaryserver;

import com.me.devicemanagement.framework.webclient.common.ProductUrlLoader;
import com.me.mdm.server.role.RolesFacade;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MDMSummaryServerUtil {

    private static final Logger LOGGER = Logger.getLogger(MDMSummaryServerUtil.class.getName());

    private static final List<String> standAloneMDMProductCodes = Arrays.asList("MDMP", "MDMPMSP", "MDMODEE", "MDMODMSP");

    public static boolean isStandaloneMDMServer() {
        // List.contains compares with equals and accepts null, so a missing product code gives
        // false instead of an exception.
        return standAloneMDMProductCodes.contains(ProductUrlLoader.getInstance().getValue("productcode"));
    }
    public static JSONArray getRoleIds(JSONArray roleList){
        JSONArray roleIdsArray = new JSONArray();
        try {
            RolesFacade rolesFacade = new RolesFacade();
            JSONObject availableRoleJson = rolesFacade.getRolesForRoleForm();
            JSONObject roleObj = null;
            // Each entry must be a JSONObject with a role_name key. If a cast or lookup throws,
            // the catch logs it and returns the IDs gathered so far, so the result can be shorter
            // than roleList.
            for (Object role : roleList) {
                roleObj = (JSONObject) role;
                roleIdsArray.put(availableRoleJson.get(roleObj.get("role_name").toString()));
            }
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Exception occurred while getting Role Ids for role names : ", e);
        }
        return roleIdsArray;
    }

    public static Map<String,Object> jsonObjectToMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        if (!jsonObject.isEmpty()) {
            // Only top-level keys are copied, so nested objects and arrays stay JSON values in the
            // map.
            Iterator<String> keysItr = jsonObject.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                Object value = jsonObject.get(key);
                map.put(key, value);
            }
        }
        return map;
    }

}
