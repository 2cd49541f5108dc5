/*
 * Runs the batch check and batch bill services on rows saved through the entity helper: field
 * checks, the apply and change trip checks, batch bill queries, the permission filter and
 * discarding. Rows and grants stay in static maps that both tests share, so each test uses its own
 * attendance file, 1 or 2, and its own ids.
 */
package kd.wtc.wtam.mservice.batch;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.util.Collections;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.permission.PermissionServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtam.common.constants.batch.BatchBusiCheckVo;
import kd.wtc.wtbs.common.bill.BusiTripBatchBillQueryParam;
import kd.wtc.wtbs.common.bill.BusitripBillQueryParam;
import org.junit.Test;

public class BatchServicesTest {

    /**
     * java.sql.Date extends java.util.Date, so these fit the Date parameters of the query params.
     */
    private static final Date DEC_2 = Date.valueOf("2026-12-02");
    private static final Date DEC_5 = Date.valueOf("2026-12-05");

    /**
     * Takes alternating property names and values, so an odd count throws; the row is returned so
     * assertions can compare it with query results.
     */
    private static DynamicObject save(String entity, Object... values) {
        DynamicObject row = new DynamicObject();
        for (int i = 0; i < values.length; i += 2) {
            row.set((String) values[i], values[i + 1]);
        }
        new HRBaseServiceHelper(entity).save(new DynamicObject[]{row});
        return row;
    }

    /**
     * Every trip runs from Dec 2 to Dec 5 inclusive; mid is the batch bill the trip belongs to.
     */
    private static void trip(long id, long mid, long attFile, String billStatus) {
        save("wtam_busitripbill", "id", id, "mid", mid, "attfile", attFile, "startdate", DEC_2, "enddate", DEC_5, "billstatus", billStatus);
    }

    @Test
    public void checksInfoApplyAndChange() {
        BatchBusiCheckMicroServiceImpl service = new BatchBusiCheckMicroServiceImpl();
        // no attendance file, and a start after the end
        assertEquals(2, service.checkBatchBusiInfo(new BatchBusiCheckVo("t", 0L, null, DEC_5, DEC_2)).getErrMsgs().size());
        // Bill 11 (status B) overlaps the Dec 2 request; bill 12 has status A, outside B and C, so
        // only 11 is expected.
        trip(11L, 10L, 1L, "B");
        trip(12L, 20L, 1L, "A");
        BatchBusiCheckVo vo = new BatchBusiCheckVo("t", 10L, singletonList(1L), DEC_2, DEC_2);
        assertEquals(singletonList("attendance file 1 is on trip bill 11"), service.checkBatchApply(vo).getErrMsgs());
        // The same trip is skipped on change because its mid 10 equals the request's bill id 10.
        assertTrue(service.checkChange(vo).isSuccess());
    }

    @Test
    public void queriesPermitsAndDiscardsBatchBills() {
        // Trip 21 is audited (C) under batch bill 30 and trip 22 submitted (B) under batch bill
        // 40, so the default query expects only bill 30 and the real-time query both.
        trip(21L, 30L, 2L, "C");
        trip(22L, 40L, 2L, "B");
        DynamicObject audited = save("wtam_batchbusitrip", "id", 30L, "org", 100L);
        DynamicObject submitted = save("wtam_batchbusitrip", "id", 40L, "org", 200L);
        TpBatchBillServiceImpl service = new TpBatchBillServiceImpl();
        BusitripBillQueryParam single = new BusitripBillQueryParam(singletonList(2L), DEC_2, DEC_5);
        BusiTripBatchBillQueryParam whole = new BusiTripBatchBillQueryParam(single, false, null);
        assertEquals(singletonList(audited), service.defaultQuery(whole));
        // With properties set to org, the returned row is expected to hold just that one property.
        assertEquals(1, service.defaultQuery(new BusiTripBatchBillQueryParam(single, false, "org")).get(0).size());
        assertEquals(2, service.queryRealTimeByDutyDate(whole).size());

        // User 5 may see org 200 only, so the permission-checked query expects just batch bill 40
        // although both trips match.
        RequestContext.get().setCurrUserId(5L);
        PermissionServiceHelper.grant(5L, Collections.singleton(200L));
        assertEquals(singletonList(submitted), service.queryRealTimeByDutyDate(new BusiTripBatchBillQueryParam(single, true, null)));

        service.discardBill(singletonList(30L));
        // audited is the very object the helper stores, so the status set by discarding shows on
        // it directly.
        assertEquals("D", audited.get("billstatus"));
    }
}
