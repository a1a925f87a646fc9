/*
 * Cancels a list toolbar click for a limited operation when more than 200 rows are selected,
 * showing a localized tip instead of running the operation.
 */
package kd.hrmp.soecs.formplugin.web.common;

import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.control.events.BeforeItemClickEvent;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.list.ListView;

/**
 * @ClassName LimitExecutionNumberPlugin
 * @DESC 限制业务数据超过200执行
 */
public class LimitExecutionNumberPlugin extends AbstractListPlugin {

	private static final Log LOGGER = LogFactory.getLog(LimitExecutionNumberPlugin.class);

	/**
	 * Operation keys are compared by exact, case-sensitive match; any other key passes through
	 * unchecked.
	 */
	private static final List<String> LIMITED_OPERATIONS = Arrays.asList("delete","enable","disable","audit","unaudit","submit","unsubmit");

	@Override
	public void beforeItemClick(BeforeItemClickEvent evt) {
		super.beforeItemClick(evt);
		String operationKey = evt.getOperationKey();
		if (LIMITED_OPERATIONS.contains(operationKey)) {
			// The cast expects the plugin to be attached to a list view; any other view type
			// throws ClassCastException.
			ListView view = (ListView) this.getView();
			ListSelectedRowCollection selectedRows = view.getSelectedRows();
			LOGGER.info("LimitExecutionNumberPlugin.beforeItemClick.operationKey:{},size:{}", operationKey, selectedRows.size());
			// The limit is strict: 200 selected rows proceed, 201 are cancelled.
			if (selectedRows.size() > 200) {
				this.getView().showTipNotification(ResManager.loadKDString("最多可选择200条数据执行。", "LimitExecutionNumberPlugin_0", "hrmp-soecs-formplugin"));
				// Cancelling the event stops the click, so the operation never starts.
				evt.setCancel(true);
			}
		}

	}

}
