// Stand-in for the host platform.
package kd.bos.dataentity.metadata.clr;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class DataEntityType {
	private final String name;
	private final DataEntityPropertyCollection properties = new DataEntityPropertyCollection();

	/**
	 * Built here from "name:kind" pairs, not from entity metadata.
	 */
	public DataEntityType(String name, String fields) {
		this.name = name;
		for (String field : fields.split(",")) {
			String[] spec = field.split(":");
			properties.put(spec[0], new IDataEntityProperty(spec[0], properties.size(), spec.length > 1 ? spec[1] : ""));
		}
	}

	public String getName() {
		return name;
	}

	public DataEntityPropertyCollection getProperties() {
		return properties;
	}
}
