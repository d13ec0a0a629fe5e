// Stand-in for the product's roles: role names to role ids, read from the UMRole table.
package com.me.mdm.server.role;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.DMDataSetWrapper;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.Table;

import org.json.JSONObject;

public class RolesFacade {

    public JSONObject getRolesForRoleForm() throws Exception {
        SelectQuery query = new SelectQueryImpl(Table.getTable("UMRole"));
        query.addSelectColumn(Column.getColumn("UMRole", "UM_ROLE_NAME"));
        query.addSelectColumn(Column.getColumn("UMRole", "UM_ROLE_ID"));
        JSONObject roles = new JSONObject();
        DMDataSetWrapper ds = DMDataSetWrapper.executeQuery(query);
        while (ds.next()) {
            roles.put((String) ds.getValue(1), ds.getValue(2));
        }
        return roles;
    }
}
