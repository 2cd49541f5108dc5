/*
 * Builds a filter that keeps only rows whose orgKey property lies in the organizations that the
 * permission service grants the user for the given app, entity and permission.
 */
package kd.wtc.wtbs.business.bill;

import java.util.Map;

import kd.bos.orm.query.QFilter;
import kd.bos.permission.PermissionServiceHelper;

public class BillCommonService {

    public QFilter getBillPermQFilter(long userId, String appNumber, String entityNumber, String orgKey, String perm,
            Map<String, Object> customParam) {
        return new QFilter(orgKey, "in", PermissionServiceHelper.getAllPermOrgs(userId, appNumber, entityNumber, perm));
    }
}
