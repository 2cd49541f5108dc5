// Stand-in for the host platform: loads the two services and calls them on the given people and dates.
package host;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.stream.Collectors;

import kd.wtc.wtam.common.constants.batch.BatchBusiCheckVo;
import kd.wtc.wtam.mservice.batch.BatchBusiCheckMicroServiceImpl;
import kd.wtc.wtam.mservice.batch.TpBatchBillServiceImpl;
import kd.wtc.wtbs.common.bill.BusiTripBatchBillQueryParam;

public class Main {

    public static void main(String[] args) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        BatchBusiCheckVo vo = new BatchBusiCheckVo("host-" + System.currentTimeMillis(), 0L,
                Arrays.stream(args, 2, args.length).map(Long::valueOf).collect(Collectors.toList()),
                format.parse(args[0]), format.parse(args[1]));
        System.out.println("check errors: " + new BatchBusiCheckMicroServiceImpl().checkBatchApply(vo).getErrMsgs());
        System.out.println("batch bills: " + new TpBatchBillServiceImpl().defaultQuery(new BusiTripBatchBillQueryParam(vo, false, null)));
    }
}
