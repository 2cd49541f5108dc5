/*
 * Finds batch business-trip bills by first querying single trip bills and then loading the batch
 * bills they belong to. Both query entry points run a single-bill query through TpBillService and
 * gather the distinct values of each result's "mid" field. They pass those ids to getBatchDyById,
 * which loads wtam_batchbusitrip rows with those ids. That load is narrowed by the current user's
 * bill permission from getDefaultPerm when the caller asks for it. Discarding is handed to
 * BillDiscardService for the same entity.
 */
package kd.wtc.wtam.mservice.batch;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtam.mservice.TpBillService;
import kd.wtc.wtam.mservice.api.ITpBillService;
import kd.wtc.wtam.mservice.api.batch.ITpBatchBillService;
import kd.wtc.wtbs.business.bill.BillCommonService;
import kd.wtc.wtbs.business.bill.BillDiscardService;
import kd.wtc.wtbs.common.bill.BillPermQueryParam;
import kd.wtc.wtbs.common.bill.BusiTripBatchBillQueryParam;
import kd.wtc.wtbs.common.bill.BusitripBillQueryParam;
import kd.wtc.wtbs.common.util.WTCCollections;
import kd.wtc.wtbs.common.util.WTCStringUtils;

/**
 * 差旅的批量业务单
 */
public class TpBatchBillServiceImpl implements ITpBatchBillService {

    private final static Log LOG = LogFactory.getLog(TpBatchBillServiceImpl.class);

    @Override
    public List<DynamicObject> defaultQuery(BusiTripBatchBillQueryParam param) {
        // Without single-bill criteria there is nothing to map to batch bills, so an empty list is
        // returned without querying.
        if (param == null || param.getSingleQueryParam() == null) {
            return Collections.emptyList();
        }

        ITpBillService tpBillService = new TpBillService();
        List<DynamicObject> singleTpDyList = tpBillService.defaultQuery(param.getSingleQueryParam());

        if (WTCCollections.isEmpty(singleTpDyList)) {
            return Collections.emptyList();
        }

        // Collecting into a set drops duplicates: single bills with mid 100, 100 and 200 yield the
        // ids {100, 200}, so each batch bill is fetched once.
        Set<Long> batchIds = singleTpDyList.stream().map(bi -> bi.getLong("mid")).collect(Collectors.toSet());
        return getBatchDyById(batchIds, param);
    }

    private List<DynamicObject> getBatchDyById(Set<Long> batchIds, BusiTripBatchBillQueryParam param) {
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("wtam_batchbusitrip");

        // 默认不限制权限
        QFilter billPermQFilter = new QFilter("id", "!=", 0L);
        // When checkAuth is set, the match-all filter is replaced by one built from the default
        // permission parameters. Only batch bills the current user may see under that permission
        // are then returned.
        if (param.isCheckAuth()) {
            BillPermQueryParam billPermQueryParam = getDefaultPerm();
            BillCommonService billCommonService = new BillCommonService();
            billPermQFilter = billCommonService.getBillPermQFilter(billPermQueryParam.getUserId(), billPermQueryParam.getAppNumber(),
                    billPermQueryParam.getEntityNumber(), billPermQueryParam.getOrgKey(),
                    billPermQueryParam.getPerm(), billPermQueryParam.getCustomParam());
        }

        QFilter idQFilter = new QFilter("id", "in", batchIds);
        DynamicObject[] dynamicObjects;
        // A non-empty property string queries just those fields; otherwise full objects are
        // loaded. Both paths apply the same id and permission filters.
        if (WTCStringUtils.isNotEmpty(param.getProperties())) {
            dynamicObjects = serviceHelper.queryOriginalArray(param.getProperties(), new QFilter[]{
                    idQFilter,billPermQFilter
            });
        }else {
            dynamicObjects = serviceHelper.loadDynamicObjectArray(new QFilter[]{
                    idQFilter,billPermQFilter
            });
        }

        // Empty results become an immutable empty list, so callers always get a list and never
        // null.
        if (dynamicObjects == null || dynamicObjects.length == 0) {
            return Collections.emptyList();
        }
        return Lists.newArrayList(dynamicObjects);
    }

    @Override
    public List<DynamicObject> queryRealTimeByDutyDate(BusiTripBatchBillQueryParam batchBillQueryParam) {
        if (batchBillQueryParam == null || batchBillQueryParam.getSingleQueryParam() == null) {
            return Collections.emptyList();
        }
        BusitripBillQueryParam param = batchBillQueryParam.getSingleQueryParam();

        ITpBillService tpBillService = new TpBillService();
        List<DynamicObject> afterFilterDy = tpBillService.queryRealTimeByDutyDate(param);
        // Maps each single bill to its batch id through mid, as in defaultQuery. The batch load
        // then applies the caller's properties and checkAuth setting.
        Set<Long> batchIds = afterFilterDy.stream().map(bi -> bi.getLong("mid")).collect(Collectors.toSet());

        List<DynamicObject> batchDyAfterPerm = getBatchDyById(batchIds, batchBillQueryParam);

        // The logged size is counted after permission filtering, so it can be smaller than the
        // number of distinct mid values.
        LOG.info("TpBatchBillServiceImpl_queryRealTimeByDutyDate batchDyAfterPerm.size = {}", batchDyAfterPerm.size());


        return batchDyAfterPerm;
    }

    @Override
    public BillPermQueryParam getDefaultPerm() {
        // Permission is checked for the current request user against app wtam and entity
        // wtam_batchbusitrip, keyed by org. It uses a fixed permission item string and no custom
        // parameters.
        return new BillPermQueryParam(RequestContext.get().getCurrUserId(), "wtam",
                "wtam_batchbusitrip", "org", "47150e89000000ac", Collections.emptyMap());
    }

    // 废弃批量出差单
    @Override
    public void discardBill(List<Long> attFileIdList) {
        // The entity number tells the shared discard service to act on batch business-trip bills;
        // the given id list is passed through as is.
        BillDiscardService.getInstance().discardBill(attFileIdList, "wtam_batchbusitrip");
    }


}
