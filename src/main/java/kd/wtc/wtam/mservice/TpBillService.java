/*
 * Finds business trip bills in wtam_busitripbill for a set of attendance files and a date range.
 * The two entry points differ only in which bill statuses count: C alone for the default query, B
 * and C for the real-time one.
 */
package kd.wtc.wtam.mservice;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtam.mservice.api.ITpBillService;
import kd.wtc.wtbs.common.bill.BusitripBillQueryParam;

public class TpBillService implements ITpBillService {

    @Override
    public List<DynamicObject> defaultQuery(BusitripBillQueryParam param) {
        return query(param, Arrays.asList("C"));
    }

    // A submitted trip bill counts at once, beside the audited ones.
    @Override
    public List<DynamicObject> queryRealTimeByDutyDate(BusitripBillQueryParam param) {
        return query(param, Arrays.asList("B", "C"));
    }

    // The bills of the param's attendance files whose trip overlaps its dates.
    private List<DynamicObject> query(BusitripBillQueryParam param, List<String> billStatus) {
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("wtam_busitripbill");
        // A row must match all four filters. Bounds are inclusive, so a trip overlaps when it
        // starts on or before the query end and ends on or after the query start: a trip from Dec
        // 2 to 5 matches a Dec 2 to Dec 2 query, and one ending Dec 1 does not.
        return Arrays.asList(serviceHelper.loadDynamicObjectArray(new QFilter[]{
                new QFilter("attfile", "in", param.getAttFileIds()), new QFilter("billstatus", "in", billStatus),
                new QFilter("startdate", "<=", param.getEndDate()), new QFilter("enddate", ">=", param.getStartDate())
        }));
    }
}
