// Stand-in for the host form platform.
package kd.bos.entity.datamodel.events;

public record ChangeData(Object newValue) {
    public Object getNewValue() {
        return newValue;
    }
}
