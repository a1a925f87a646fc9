// Stand-in for the host platform.
package kd.bos.dataentity.metadata;

import java.util.ArrayList;

import kd.bos.dataentity.entity.OrmLocaleValue;

public record IDataEntityProperty(String name, int ordinal, String kind) {
	public String getName() {
		return name;
	}

	public int getOrdinal() {
		return ordinal;
	}

	public Object createValue() {
		return "lang".equals(kind) ? new OrmLocaleValue(null) : "entry".equals(kind) ? new ArrayList<>() : null;
	}
}
