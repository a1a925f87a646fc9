// Stand-in for the host platform.
package kd.bos.form.plugin;

import java.util.EventObject;
import java.util.Map;

import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.FormView;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.events.SetFilterEvent;

public abstract class AbstractFormPlugin {
	private FormView view;

	public void setView(FormView view) {
		this.view = view;
	}

	public FormView getView() {
		return view;
	}

	public FormView getModel() {
		return view;
	}

	public Map<String, String> getPageCache() {
		// This is a plain map that lives as long as the view, unlike the platform's page cache,
		// which is its own type.
		return view.getPageCache();
	}

	public <T> T getControl(String key) {
		return view.getControl(key);
	}

	public void preOpenForm(PreOpenFormEventArgs e) {
	}

	public void setFilter(SetFilterEvent e) {
	}

	public void afterCreateNewData(EventObject e) {
	}

	public void beforeBindData(EventObject e) {
	}

	public void propertyChanged(PropertyChangedArgs e) {
	}

	public void beforeItemClick(BeforeItemClickEvent e) {
	}

	public void beforeDoOperation(BeforeDoOperationEventArgs e) {
	}

	public void afterDoOperation(AfterDoOperationEventArgs e) {
	}

	public void confirmCallBack(MessageBoxClosedEvent e) {
	}

	public void beforeClosed(BeforeClosedEvent e) {
	}
}
