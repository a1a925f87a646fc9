// Stand-in for the host platform.
package kd.bos.form.events;

import kd.bos.form.FormShowParameter;

public record PreOpenFormEventArgs(FormShowParameter formShowParameter) {
	public FormShowParameter getFormShowParameter() {
		return formShowParameter;
	}
}
