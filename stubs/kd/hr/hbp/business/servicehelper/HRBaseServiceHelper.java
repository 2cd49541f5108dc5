// Stand-in for the host platform's entity data service: the rows of each entity, in memory by id.
package kd.hr.hbp.business.servicehelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class HRBaseServiceHelper {

    private static final Map<String, Map<Object, DynamicObject>> ENTITIES = new HashMap<>();

    private final Map<Object, DynamicObject> rows;

    public HRBaseServiceHelper(String entityName) {
        rows = ENTITIES.computeIfAbsent(entityName, name -> new HashMap<>());
    }

    /**
     * Returns the stored row objects themselves, where the platform helper loads fresh objects
     * from the database, so edits show here even without save.
     */
    public DynamicObject[] loadDynamicObjectArray(QFilter[] filters) {
        return rows.values().stream().filter(row -> Arrays.stream(filters).allMatch(filter -> filter.test(row)))
                .toArray(DynamicObject[]::new);
    }

    public DynamicObject[] queryOriginalArray(String properties, QFilter[] filters) {
        return Arrays.stream(loadDynamicObjectArray(filters)).map(row -> {
            DynamicObject copy = new DynamicObject();
            for (String property : properties.split(",")) {
                copy.set(property, row.get(property));
            }
            return copy;
        }).toArray(DynamicObject[]::new);
    }

    public void save(DynamicObject[] dynamicObjects) {
        for (DynamicObject row : dynamicObjects) {
            rows.put(row.get("id"), row);
        }
    }
}
