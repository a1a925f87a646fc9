// Stand-in for the host platform.
package kd.bos.form.events;

public class BeforeClosedEvent {
	public void setSkipNoField(boolean skipNoField) {
		// Every property here has a field on its form, so there is none to skip.
	}
}
