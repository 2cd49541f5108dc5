/*
 * Checks a batch trip request: checkBatchBusiInfo validates its files and dates, and the apply and
 * change checks run that first and, only if it passes, add an error for each trip bill of status B
 * or C on those files that overlaps the dates.
 */
package kd.wtc.wtam.business.busitrip.batch;

import kd.bos.dataentity.entity.DynamicObject;
import kd.wtc.wtam.common.constants.batch.BatchBusiCheckVo;
import kd.wtc.wtam.mservice.TpBillService;
import kd.wtc.wtbs.common.bill.batchbill.BatchBillCheckResult;
import kd.wtc.wtbs.common.util.WTCCollections;
import lombok.AllArgsConstructor;

@AllArgsConstructor
public class BatchBusiCheckService {

    private final BatchBusiCheckVo batchBusiCheckVo;

    public BatchBillCheckResult checkBatchBusiInfo(BatchBusiCheckVo vo) {
        BatchBillCheckResult result = new BatchBillCheckResult();
        if (WTCCollections.isEmpty(vo.getAttFileIds())) {
            result.getErrMsgs().add("no attendance file");
        }
        // Null dates or a start after the end fail; after is strict, so a one-day trip such as Dec
        // 2 to Dec 2 passes.
        if (vo.getStartDate() == null || vo.getEndDate() == null || vo.getStartDate().after(vo.getEndDate())) {
            result.getErrMsgs().add("the trip must start before it ends");
        }
        return result;
    }

    public BatchBillCheckResult checkBatchApply(BatchBusiCheckVo vo) {
        return checkTrips(vo, null);
    }

    // Trip bills of the bill under change belong to it, so they are no conflict.
    public BatchBillCheckResult checkChange(BatchBusiCheckVo vo) {
        return checkTrips(vo, vo.getBillId());
    }

    private BatchBillCheckResult checkTrips(BatchBusiCheckVo vo, Long changedBillId) {
        BatchBillCheckResult result = checkBatchBusiInfo(vo);
        // The trip query runs only after the basic checks pass, so it never gets null dates or an
        // empty file list.
        if (result.isSuccess()) {
            for (DynamicObject bill : new TpBillService().queryRealTimeByDutyDate(vo)) {
                // For a change the Long id unboxes, so a trip with mid 10 is skipped when bill 10
                // is changed; checkBatchApply passes null and so reports every trip found.
                if (changedBillId == null || bill.getLong("mid") != changedBillId) {
                    result.getErrMsgs().add("attendance file " + bill.getLong("attfile") + " is on trip bill " + bill.getLong("id"));
                }
            }
        }
        return result;
    }
}
