// Stand-in for the host form platform.
package kd.bos.mvc.form;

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
import kd.bos.dataentity.metadata.clr.DataEntityType;
import kd.bos.entity.datamodel.DataModel;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.FormShowParameter;
import kd.bos.form.MessageBoxOptions;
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
    private DataModel model;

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
        view.bind(forms.getProperty(formId + ".entity"), forms.getProperty(formId + ".fields"));
        return view;
    }

    protected void bind(String entityName, String fields) {
        DynamicObject stored = QueryServiceHelper.queryOne(entityName,
                new QFilter("id", "=", ((BaseShowParameter) formShowParameter).getPkId()));
        model = new DataModel(plugin, stored == null ? new DynamicObject(new DataEntityType(entityName, fields)) : new DynamicObject(stored));
        if (stored == null) {
            plugin.afterCreateNewData(new EventObject(this));
        }
        plugin.beforeBindData(new EventObject(this));
        model.getDataEntity().getDataEntityState().clear();
    }

    public OperationResult invokeOperation(String operateKey) {
        BeforeDoOperationEventArgs before = new BeforeDoOperationEventArgs(new FormOperate(operateKey));
        plugin.beforeDoOperation(before);
        if (before.isCancel()) {
            return null;
        }
        OperationResult result = new OperationResult(!"modify_edit".equals(operateKey) || MutexHelper.require(this));
        if (result.isSuccess() && operateKey.startsWith("save")) {
            QueryServiceHelper.save(model.getDataEntity());
        } else if ("refresh".equals(operateKey)) {
            DynamicObject dataEntity = model.getDataEntity();
            DynamicObject stored = QueryServiceHelper.queryOne(dataEntity.getDataEntityType().getName(),
                    new QFilter("id", "=", dataEntity.get("id")));
            model.setDataEntity(stored == null ? dataEntity : new DynamicObject(stored));
        }
        plugin.afterDoOperation(new AfterDoOperationEventArgs(operateKey, result));
        if (result.isShowMessage()) {
            show(operateKey + (result.isSuccess() ? " succeeded" : " failed"));
        }
        return result;
    }

    // The user answers a message box, the one that callBackId names.
    public void messageBoxClosed(String callBackId, String resultValue) {
        plugin.confirmCallBack(new MessageBoxClosedEvent(callBackId, resultValue));
    }

    // Returns whether the form closes with unsaved changes.
    public boolean close() {
        plugin.beforeClosed(new BeforeClosedEvent());
        boolean unsaved = !model.getDataEntity().getDataEntityState().isEmpty();
        show(unsaved ? "close with unsaved changes" : "close");
        return unsaved;
    }

    public void showTipNotification(String tip) {
        show("tip " + tip);
    }

    public void showConfirm(String message, MessageBoxOptions options, ConfirmTypes type, ConfirmCallBackListener listener) {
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

    public DataModel getModel() {
        return model;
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
