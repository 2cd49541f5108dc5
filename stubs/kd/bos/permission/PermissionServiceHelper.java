// Stand-in for the host platform's permission service: the orgs granted to each user, in memory.
package kd.bos.permission;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PermissionServiceHelper {

    private static final Map<Long, Set<Long>> GRANTS = new HashMap<>();

    public static void grant(long userId, Set<Long> orgIds) {
        GRANTS.put(userId, orgIds);
    }

    public static Set<Long> getAllPermOrgs(long userId, String appNumber, String entityNumber, String permItemId) {
        return GRANTS.getOrDefault(userId, Collections.emptySet());
    }
}
