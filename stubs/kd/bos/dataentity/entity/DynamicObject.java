// Stand-in for the host platform.
package kd.bos.dataentity.entity;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.clr.DataEntityType;

public class DynamicObject {
	private final DataEntityType dataEntityType;
	private final Map<String, Object> values = new HashMap<>();
	private final DataEntityState dataEntityState = new DataEntityState();

	public DynamicObject(DataEntityType dataEntityType) {
		this.dataEntityType = dataEntityType;
		// Each property that is not of kind lang or entry starts as null in this stub, so getLong
		// on an unset field throws.
		dataEntityType.getProperties().values().forEach(property -> values.put(property.getName(), property.createValue()));
	}

	public Object get(String name) {
		return values.get(name);
	}

	public void set(String name, Object value) {
		values.put(name, value);
	}

	public long getLong(String name) {
		return (Long) values.get(name);
	}

	public DataEntityState getDataEntityState() {
		return dataEntityState;
	}

	public DataEntityType getDataEntityType() {
		return dataEntityType;
	}
}
