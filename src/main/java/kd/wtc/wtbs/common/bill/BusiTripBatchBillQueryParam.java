/*
 * Wraps the per-file trip criteria with a permission check flag and the properties to return.
 */
package kd.wtc.wtbs.common.bill;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class BusiTripBatchBillQueryParam {

    private BusitripBillQueryParam singleQueryParam;
    private boolean checkAuth;
    private String properties;
}
