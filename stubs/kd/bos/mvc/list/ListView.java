// Stand-in for the host platform.
package kd.bos.mvc.list;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.servicehelper.QueryServiceHelper;

public class ListView extends FormView {
	/**
	 * Stays empty unless a caller adds to it. The stub never selects rows.
	 */
	private final ListSelectedRowCollection selectedRows = new ListSelectedRowCollection();
	private List<DynamicObject> rows;

	public ListView(AbstractFormPlugin plugin, FormShowParameter formShowParameter) {
		super(plugin, formShowParameter);
	}

	@Override
	protected void bind(String entityName, String fields) {
		SetFilterEvent event = new SetFilterEvent();
		plugin.setFilter(event);
		// The filters set by the plug-in are applied to the in-memory store, not to a database
		// query.
		rows = QueryServiceHelper.query(entityName, event.getQFilters());
		show("rows " + rows.size());
	}

	// The user clicks a toolbar item, which runs its operation unless a plug-in cancels the click.
	public OperationResult itemClick(String operationKey) {
		BeforeItemClickEvent event = new BeforeItemClickEvent(operationKey);
		plugin.beforeItemClick(event);
		return event.isCancel() ? null : invokeOperation(operationKey);
	}

	public ListSelectedRowCollection getSelectedRows() {
		return selectedRows;
	}

	public List<DynamicObject> getRows() {
		return rows;
	}
}
