// Stand-in for the host platform.
package kd.bos.entity.datamodel.events;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public record PropertyChangedArgs(IDataEntityProperty property, ChangeData... changeSet) {
	public IDataEntityProperty getProperty() {
		return property;
	}

	public ChangeData[] getChangeSet() {
		return changeSet;
	}
}
