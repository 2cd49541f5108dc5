// Stand-in for the host platform's query filter, tested against rows in memory.
package kd.bos.orm.query;

import java.util.Collection;

import kd.bos.dataentity.entity.DynamicObject;
import lombok.AllArgsConstructor;

@AllArgsConstructor
public class QFilter {

    private final String property;
    private final String cp;
    private final Object value;

    public boolean test(DynamicObject row) {
        Object actual = row.get(property);
        switch (cp) {
            case "!=":
                return !value.equals(actual);
            case "in":
                return ((Collection<?>) value).contains(actual);
            case "<=":
                return ((Comparable) actual).compareTo(value) <= 0;
            case ">=":
                return ((Comparable) actual).compareTo(value) >= 0;
            default:
                throw new IllegalArgumentException(cp);
        }
    }
}
