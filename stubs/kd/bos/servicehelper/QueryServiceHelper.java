// Stand-in for the host form platform.
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
    private static final Map<Long, DynamicObject> STORE = new LinkedHashMap<>();

    public static List<DynamicObject> query(String entityName, List<QFilter> filters) {
        return STORE.values().stream()
                .filter(dataEntity -> dataEntity.getDataEntityType().getName().equals(entityName)
                        && filters.stream().allMatch(filter -> filter.test(dataEntity)))
                .collect(Collectors.toList());
    }

    public static DynamicObject queryOne(String entityName, QFilter... filters) {
        List<DynamicObject> found = query(entityName, Arrays.asList(filters));
        return found.isEmpty() ? null : found.get(0);
    }

    public static void save(DynamicObject dataEntity) {
        if (dataEntity.get("id") == null) {
            dataEntity.set("id", STORE.size() + 1L);
        }
        STORE.put((Long) dataEntity.get("id"), new DynamicObject(dataEntity));
        dataEntity.getDataEntityState().clear();
    }
}
