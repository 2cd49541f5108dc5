/*
 * Discards bills of any entity by setting status D on each loaded row and saving them back,
 * through one shared instance.
 */
package kd.wtc.wtbs.business.bill;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class BillDiscardService {

    private static final BillDiscardService INSTANCE = new BillDiscardService();

    public static BillDiscardService getInstance() {
        return INSTANCE;
    }

    public void discardBill(List<Long> billIds, String entityNumber) {
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(entityNumber);
        // Ids with no stored row are skipped without error; an empty list loads nothing and saves
        // an empty array.
        DynamicObject[] bills = serviceHelper.loadDynamicObjectArray(new QFilter[]{new QFilter("id", "in", billIds)});
        for (DynamicObject bill : bills) {
            bill.set("billstatus", "D");
        }
        // A single save after the loop writes every status change; without it the new status would
        // stay on the loaded objects only.
        serviceHelper.save(bills);
    }
}
