// Stand-in for the host platform: an open form, which is also its model.
package kd.bos.form;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import kd.bos.base.BaseShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityType;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.operate.MutexHelper;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

public class FormView {
	protected final AbstractFormPlugin plugin;
	private final FormShowParameter formShowParameter;
	private final Map<String, String> pageCache = new HashMap<>();
	private final Map<String, Object> controls = new HashMap<>();
	private final List<String> shown = new ArrayList<>();
	private DynamicObject dataEntity;

	protected FormView(AbstractFormPlugin plugin, FormShowParameter formShowParameter) {
		this.plugin = plugin;
		this.formShowParameter = formShowParameter;
	}

	// Opens the form that forms.properties names by the parameter's form id.
	public static FormView open(FormShowParameter parameter) throws IOException, ReflectiveOperationException {
		Properties forms = new Properties();
		forms.load(FormView.class.getResourceAsStream("/forms.properties"));
		String formId = parameter.getFormId();
		AbstractFormPlugin plugin = (AbstractFormPlugin) Class.forName(forms.getProperty(formId + ".plugin"))
				.getDeclaredConstructor().newInstance();
		FormView view = parameter instanceof ListShowParameter ? new ListView(plugin, parameter) : new FormView(plugin, parameter);
		plugin.setView(view);
		plugin.preOpenForm(new PreOpenFormEventArgs(parameter));
		view.show("open " + formId + ", caption " + parameter.getCaption() + ", status " + parameter.getStatus());
		view.bind(forms.getProperty(formId + ".entity", formId), forms.getProperty(formId + ".fields"));
		return view;
	}

	protected void bind(String entityName, String fields) {
		dataEntity = QueryServiceHelper.queryOne(entityName, new QFilter("id", "=", ((BaseShowParameter) formShowParameter).getPkId()));
		if (dataEntity == null) {
			dataEntity = new DynamicObject(new DataEntityType(entityName, fields));
			plugin.afterCreateNewData(new EventObject(this));
		}
		plugin.beforeBindData(new EventObject(this));
		dataEntity.getDataEntityState().clear();
	}

	public FormView getModel() {
		return this;
	}

	public DynamicObject getDataEntity() {
		return dataEntity;
	}

	public Object getValue(String key) {
		return dataEntity.get(key);
	}

	public void setValue(String key, Object value) {
		dataEntity.set(key, getValue(key) instanceof OrmLocaleValue ? new OrmLocaleValue((String) value) : value);
		// In this stub, propertyChanged fires on every setValue, even when the new value equals
		// the old one.
		plugin.propertyChanged(new PropertyChangedArgs(changed(key), new ChangeData(value)));
	}

	public void deleteEntryRows(String key, int[] rows) {
		List<?> entry = (List<?>) getValue(key);
		for (int row : rows) {
			entry.set(row, null);
		}
		entry.removeIf(row -> row == null);
		changed(key);
	}

	private IDataEntityProperty changed(String key) {
		IDataEntityProperty property = dataEntity.getDataEntityType().getProperties().get(key);
		dataEntity.getDataEntityState().setBizChanged(property.getOrdinal(), true);
		return property;
	}

	public OperationResult invokeOperation(String operateKey) {
		BeforeDoOperationEventArgs before = new BeforeDoOperationEventArgs(new FormOperate(operateKey));
		plugin.beforeDoOperation(before);
		if (before.isCancel()) {
			return null;
		}
		// Here only modify_edit can fail, and only when the mutex for this id is already held.
		// Every other key succeeds, because the stub runs no validation for the operation.
		OperationResult result = new OperationResult(!"modify_edit".equals(operateKey) || MutexHelper.require(this));
		if (result.isSuccess() && operateKey.startsWith("save")) {
			// Save keys go to the in-memory store in QueryServiceHelper and clear the change bits.
			// No database is written.
			QueryServiceHelper.save(dataEntity);
		}
		plugin.afterDoOperation(new AfterDoOperationEventArgs(operateKey, result));
		if (result.isShowMessage()) {
			show(operateKey + (result.isSuccess() ? " succeeded" : " failed"));
		}
		return result;
	}

	// The user answers the message box that callBackId names.
	public void messageBoxClosed(String callBackId, String resultValue) {
		plugin.confirmCallBack(new MessageBoxClosedEvent(callBackId, resultValue));
	}

	// Returns whether the form closes with unsaved changes.
	public boolean close() {
		plugin.beforeClosed(new BeforeClosedEvent());
		boolean unsaved = !dataEntity.getDataEntityState().isEmpty();
		// The stub only prints and records the close. It shows no prompt, so a plug-in cannot keep
		// the form open here.
		show(unsaved ? "close with unsaved changes" : "close");
		return unsaved;
	}

	public void showTipNotification(String tip) {
		show("tip " + tip);
	}

	public void showConfirm(String message, MessageBoxOptions options, ConfirmTypes type, ConfirmCallBackListener listener) {
		// The confirm is only recorded here. The answer reaches the plug-in only when a caller
		// invokes messageBoxClosed with the same callBackId.
		show("confirm " + listener.callBackId() + " " + type + " " + options + " " + message);
	}

	public void setEnable(Boolean enable, String... keys) {
		show("enable " + String.join(",", keys) + " " + enable);
	}

	public void setStatus(OperationStatus status) {
		formShowParameter.setStatus(status);
		show("status " + status);
	}

	public FormShowParameter getFormShowParameter() {
		return formShowParameter;
	}

	public Map<String, String> getPageCache() {
		return pageCache;
	}

	// Every control the plug-ins ask for is an entry grid.
	@SuppressWarnings("unchecked")
	public <T> T getControl(String key) {
		return (T) controls.computeIfAbsent(key, k -> new EntryGrid());
	}

	public List<String> getShown() {
		return shown;
	}

	protected void show(String text) {
		System.out.println(text);
		shown.add(text);
	}
}
