// Stand-in for the host platform.
package kd.bos.entity.datamodel.events;

public record ChangeData(Object newValue) {
	public Object getNewValue() {
		return newValue;
	}
}
