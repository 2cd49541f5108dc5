/*
 * Holds the attendance file ids and the date range that trip bills are matched against.
 */
package kd.wtc.wtbs.common.bill;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class BusitripBillQueryParam {

    private List<Long> attFileIds;
    private Date startDate;
    private Date endDate;
}
