// Stand-in for the host platform.
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

import kd.bos.bill.OperationStatus;

public class FormShowParameter {
	private final String formId;
	private final Map<String, Object> customParams = new HashMap<>();
	private String caption;
	private OperationStatus status = OperationStatus.EDIT;

	public FormShowParameter(String formId) {
		this.formId = formId;
	}

	public String getFormId() {
		return formId;
	}

	public Object getCustomParam(String key) {
		return customParams.get(key);
	}

	public void setCustomParam(String key, Object value) {
		customParams.put(key, value);
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public OperationStatus getStatus() {
		return status;
	}

	public void setStatus(OperationStatus status) {
		this.status = status;
	}
}
