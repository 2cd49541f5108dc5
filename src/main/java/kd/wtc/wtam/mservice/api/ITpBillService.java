/*
 * Declares the trip bill lookups by attendance files and dates, a default one and a real-time one.
 */
package kd.wtc.wtam.mservice.api;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtbs.common.bill.BusitripBillQueryParam;

public interface ITpBillService {

    List<DynamicObject> defaultQuery(BusitripBillQueryParam param);

    List<DynamicObject> queryRealTimeByDutyDate(BusitripBillQueryParam param);
}
