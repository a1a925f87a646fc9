// Stand-in for the host platform.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
	/**
	 * Shared by the whole process in place of the database.
	 */
	private static final List<DynamicObject> STORE = new ArrayList<>();

	public static List<DynamicObject> query(String entityName, List<QFilter> filters) {
		return STORE.stream()
				.filter(dataEntity -> dataEntity.getDataEntityType().getName().equals(entityName)
						&& filters.stream().allMatch(filter -> filter.test(dataEntity)))
				.toList();
	}

	public static DynamicObject queryOne(String entityName, QFilter... filters) {
		return query(entityName, List.of(filters)).stream().findFirst().orElse(null);
	}

	public static void save(DynamicObject dataEntity) {
		if (dataEntity.get("id") == null) {
			STORE.add(dataEntity);
			// New rows take their list size as id: the first save gives 1L, the second gives 2L.
			dataEntity.set("id", (long) STORE.size());
		}
		dataEntity.getDataEntityState().clear();
	}
}
