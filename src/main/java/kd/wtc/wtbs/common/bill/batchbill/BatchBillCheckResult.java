/*
 * Collects check error messages; success means the list is empty, so checks add to the list that
 * getErrMsgs returns.
 */
package kd.wtc.wtbs.common.bill.batchbill;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

@Getter
public class BatchBillCheckResult {

    private final List<String> errMsgs = new ArrayList<>();

    public boolean isSuccess() {
        return errMsgs.isEmpty();
    }
}
