/*
 * Carries a batch trip check request: the attendance files and date range that the trip query
 * filters on, plus a trace id and the bill under change.
 */
package kd.wtc.wtam.common.constants.batch;

import java.util.Date;
import java.util.List;

import kd.wtc.wtbs.common.bill.BusitripBillQueryParam;
import lombok.Getter;

@Getter
public class BatchBusiCheckVo extends BusitripBillQueryParam {

    private final String traceId;
    // the batch bill under change, 0 for a new application
    private final long billId;

    public BatchBusiCheckVo(String traceId, long billId, List<Long> attFileIds, Date startDate, Date endDate) {
        // The files and dates go to the parent class, whose getters the trip query and the checks
        // read.
        super(attFileIds, startDate, endDate);
        this.traceId = traceId;
        this.billId = billId;
    }
}
