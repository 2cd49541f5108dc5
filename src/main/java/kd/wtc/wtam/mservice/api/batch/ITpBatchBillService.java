/*
 * Declares queries over batch trip bills that start from per-file trip criteria with an optional
 * permission check and property selection, a default permission parameter, and discarding bills by
 * a list of ids.
 */
package kd.wtc.wtam.mservice.api.batch;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.common.bill.BillPermQueryParam;
import kd.wtc.wtbs.common.bill.BusiTripBatchBillQueryParam;

public interface ITpBatchBillService {

    List<DynamicObject> defaultQuery(BusiTripBatchBillQueryParam param);

    List<DynamicObject> queryRealTimeByDutyDate(BusiTripBatchBillQueryParam batchBillQueryParam);

    BillPermQueryParam getDefaultPerm();

    void discardBill(List<Long> attFileIdList);
}
