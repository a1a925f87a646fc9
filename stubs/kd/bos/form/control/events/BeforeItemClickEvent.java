// Stand-in for the host platform.
package kd.bos.form.control.events;

public class BeforeItemClickEvent {
	private final String operationKey;
	private boolean cancel;

	public BeforeItemClickEvent(String operationKey) {
		this.operationKey = operationKey;
	}

	public String getOperationKey() {
		return operationKey;
	}

	public boolean isCancel() {
		return cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}
}
