// Stand-in for the host platform.
package kd.bos.orm.query;

import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
	private final String property;
	private final String cp;
	private final Object value;

	public QFilter(String property, String cp, Object value) {
		this.property = property;
		this.cp = cp;
		this.value = value;
	}

	public boolean test(DynamicObject dataEntity) {
		// Only "=" can match here. Any other comparison gives false, although QFilter supports
		// more operators.
		return "=".equals(cp) && Objects.equals(dataEntity.get(property), value);
	}
}
