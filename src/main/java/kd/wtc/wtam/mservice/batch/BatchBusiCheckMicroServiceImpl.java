/*
 * Exposes three checks on batch business-trip applications as a microservice: the batch business
 * info, the batch apply and a change. Each entry point logs the trace id carried in the request
 * object. It then builds a fresh BatchBusiCheckService around that same object and calls the
 * matching method. The BatchBillCheckResult is returned unchanged, and the class holds no state
 * between calls apart from the logger.
 */
package kd.wtc.wtam.mservice.batch;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtam.business.busitrip.batch.BatchBusiCheckService;
import kd.wtc.wtam.common.constants.batch.BatchBusiCheckVo;
import kd.wtc.wtam.mservice.api.batch.IBatchBusiCheckMicroService;
import kd.wtc.wtbs.common.bill.batchbill.BatchBillCheckResult;

/**
 * 批量出差申请单的校验
 */
public class BatchBusiCheckMicroServiceImpl implements IBatchBusiCheckMicroService {

    private final static Log LOG = LogFactory.getLog(BatchBusiCheckMicroServiceImpl.class);

    @Override
    public BatchBillCheckResult checkBatchBusiInfo(BatchBusiCheckVo batchBusiCheckVo) {
        // Logging the trace id before any work lets each check be matched to the caller's request
        // in the logs.
        LOG.info("{}:BatchBusiCheckMicroServiceImpl.checkBatchBusiInfo begin",batchBusiCheckVo.getTraceId());
        BatchBusiCheckService batchBusiCheckService = createBatchBusiCheckService(batchBusiCheckVo);
        return batchBusiCheckService.checkBatchBusiInfo(batchBusiCheckVo);
    }

    @Override
    public BatchBillCheckResult checkBatchApply(BatchBusiCheckVo batchBusiCheckVo) {
        LOG.info("{}:BatchBusiCheckMicroServiceImpl.checkBatchApply begin",batchBusiCheckVo.getTraceId());

        BatchBusiCheckService batchBusiCheckService = createBatchBusiCheckService(batchBusiCheckVo);
        return batchBusiCheckService.checkBatchApply(batchBusiCheckVo);
    }

    @Override
    public BatchBillCheckResult checkChange(BatchBusiCheckVo batchBusiCheckVo) {
        LOG.info("{}:BatchBusiCheckMicroServiceImpl.checkChange begin",batchBusiCheckVo.getTraceId());
        BatchBusiCheckService batchBusiCheckService = createBatchBusiCheckService(batchBusiCheckVo);
        return batchBusiCheckService.checkChange(batchBusiCheckVo);
    }

    /**
     * A new service is built on every call. It receives the request object at construction and
     * again as the method argument, so no checking state is shared across calls.
     */
    private BatchBusiCheckService createBatchBusiCheckService(BatchBusiCheckVo batchBusiCheckVo) {
        return new BatchBusiCheckService(batchBusiCheckVo);
    }
}
