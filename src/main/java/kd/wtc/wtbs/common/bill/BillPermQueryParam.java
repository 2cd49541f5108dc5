/*
 * Holds the arguments of BillCommonService.getBillPermQFilter: user, app, entity, organization
 * property, permission and custom parameters.
 */
package kd.wtc.wtbs.common.bill;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class BillPermQueryParam {

    private long userId;
    private String appNumber;
    private String entityNumber;
    private String orgKey;
    private String perm;
    private Map<String, Object> customParam;
}
