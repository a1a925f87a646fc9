// Stand-in for the host platform.
package kd.bos.base;

import kd.bos.form.FormShowParameter;

public class BaseShowParameter extends FormShowParameter {
	private Object pkId;

	public BaseShowParameter(String formId) {
		super(formId);
	}

	public Object getPkId() {
		return pkId;
	}

	public void setPkId(Object pkId) {
		this.pkId = pkId;
	}
}
