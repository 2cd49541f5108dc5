// Stand-in for the host platform's request context: the user the host signed in.
package kd.bos.context;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RequestContext {

    private static final RequestContext CONTEXT = new RequestContext();

    private long currUserId;

    public static RequestContext get() {
        return CONTEXT;
    }
}
