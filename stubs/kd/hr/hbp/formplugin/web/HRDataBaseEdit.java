// Stand-in for the host platform.
package kd.hr.hbp.formplugin.web;

import kd.bos.bill.AbstractBillPlugIn;

public abstract class HRDataBaseEdit extends AbstractBillPlugIn {
	public Object getModelVal(String key) {
		return getModel().getValue(key);
	}

	public String getModelValStr(String key) {
		return (String) getModelVal(key);
	}
}
