/*
 * Declares three batch trip checks: the request's own fields, a new application against existing
 * trip bills, and a change of an existing batch bill, each giving its errors in a result.
 */
package kd.wtc.wtam.mservice.api.batch;

import kd.wtc.wtam.common.constants.batch.BatchBusiCheckVo;
import kd.wtc.wtbs.common.bill.batchbill.BatchBillCheckResult;

public interface IBatchBusiCheckMicroService {

    BatchBillCheckResult checkBatchBusiInfo(BatchBusiCheckVo batchBusiCheckVo);

    BatchBillCheckResult checkBatchApply(BatchBusiCheckVo batchBusiCheckVo);

    BatchBillCheckResult checkChange(BatchBusiCheckVo batchBusiCheckVo);
}
