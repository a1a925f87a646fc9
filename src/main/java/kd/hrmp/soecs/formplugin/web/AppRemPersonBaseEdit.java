/*
 * Drives the edit page for an external person: it sets the caption on open, checks each name and
 * telephone pair against internal staff, derives age from the birth date and defaults the person
 * type to "1" on new records. When a pair matches internal staff, the field just edited is cleared
 * and its key is saved in the page cache under "changeProperty", which the confirm callback reads
 * back. Before closing, the number field's business-changed flag is cleared.
 */
package kd.hrmp.soecs.formplugin.web;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.EventObject;
import java.util.Locale;

import kd.bos.dataentity.entity.DataEntityState;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.clr.DataEntityType;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.hrmp.soecs.business.domain.appremperson.AppRemPersonService;
import kd.hrmp.soecs.business.domain.appremperson.AppRemPersonServiceImpl;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * 外部人员管理，表单插件
 */
public class AppRemPersonBaseEdit extends HRDataBaseEdit {

    /**
     * 外部人员服务
     */
    private static final AppRemPersonService SERVICE = new AppRemPersonServiceImpl();

    /**
     * Resource project name passed to every ResManager lookup in this class.
     */
    private static final String SYSTEM_TYPE = "hrmp-soecs-formplugin";

    /**
     * 确认框回调标识
     */
    private static final String KEY_CONFIRM = "confirm";

    /**
     * 取消按钮
     */
    private static final String KEY_CANCEL = "Cancel";


    /**
     * 打开一个表单
     */
    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        super.preOpenForm(e);
        e.getFormShowParameter().setCaption(ResManager.loadKDString("外部人员管理", "AppRemPersonBaseList_0", SYSTEM_TYPE));
    }

    /**
     * 属性值改变
     */
    @Override
    public void propertyChanged(PropertyChangedArgs args) {
        super.propertyChanged(args);
        String property = args.getProperty().getName();
        // 姓名、手机号两个字段一起作为校验提示
        if ("name".equals(property) || "telephone".equals(property)) {
            OrmLocaleValue name = (OrmLocaleValue) this.getModelVal("name");
            // Takes the name text for the current locale, so the check uses only the language the
            // user is working in.
            String ormName = name.getLocaleValue();
            String telephone = this.getModelValStr("telephone");
            // The lookup runs only once both values are filled in, so typing only the first of the
            // two does not query.
            if (StringUtils.isNotEmpty(ormName) && StringUtils.isNotEmpty(telephone)) {
                //查询是否是组织内部人员
                Pair<Boolean, DynamicObject> record = SERVICE.queryWithIsExistInnerPerson(ormName, telephone);
                // The left side of the pair is true when the service finds internal staff with
                // this name and telephone.
                if (record.getLeft()) {
                    String format = String.format(Locale.ROOT, ResManager.loadKDString(
                        "【%s】为组织内人员,请确认姓名、手机号。", "AppRemPersonBaseEdit_1", SYSTEM_TYPE), ormName);
                    this.getView().showTipNotification(format);
                    // This clears only the field that triggered the event and keeps the other one.
                    // If the model raises the change again, the now-empty value fails the check
                    // above, so the lookup does not repeat.
                    this.getModel().setValue(property, null);
                    this.getPageCache().put("changeProperty", property);
                }
            }
        } else if ("birthyear".equals(property)) {
            // 出生日期值被修改
            ChangeData changeData = args.getChangeSet()[0];
            // Only the first change entry is checked for null; the date itself is read back from
            // the model below.
            Object newValue = changeData.getNewValue();
            if (newValue == null) {
                this.getModel().setValue("age", null);
            } else {
                Date birthDate = (Date) this.getModelVal("birthyear");
                // The date is converted in the server's default time zone before the year is
                // taken.
                LocalDate localDate = birthDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                int birthYear = localDate.getYear();
                int year = LocalDate.now().getYear();
                // Only calendar years are subtracted. A person born late in a year and checked
                // early in the year thirty years later gets 30, whatever the month.
                this.getModel().setValue("age", year - birthYear);
            }
        }
    }

    /**
     * 新建数据后
     */
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // 设置默认人员类型
        this.getModel().setValue("type", "1");
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent messageBoxClosedEvent) {
        super.confirmCallBack(messageBoxClosedEvent);
        String callBackId = messageBoxClosedEvent.getCallBackId();
        String resultValue = messageBoxClosedEvent.getResultValue();
        // Acts only on the "confirm" message box when the user pressed Cancel; any other callback
        // or result does nothing here.
        if (KEY_CONFIRM.equals(callBackId) && KEY_CANCEL.equals(resultValue)) {
            // 点击取消按钮时，清空相应字段值
            String changeProperty = this.getPageCache().get("changeProperty");
            // The key is empty when no internal-staff match has cleared a field on this page yet.
            if (HRStringUtils.isNotEmpty(changeProperty)) {
                this.getModel().setValue(changeProperty, null);
            }
        }
    }

    @Override
    public void beforeClosed(BeforeClosedEvent event) {
        super.beforeClosed(event);
        event.setSkipNoField(true);
        DynamicObject dataEntity = getModel().getDataEntity();
        DataEntityState dataEntityState = dataEntity.getDataEntityState();
        DataEntityType dataEntityType = dataEntity.getDataEntityType();
        DataEntityPropertyCollection properties = dataEntityType.getProperties();

        // The entity type may have no "number" property, hence the check below.
        IDataEntityProperty number = properties.get("number");

        if (!HRObjectUtils.isEmpty(number)) {
            // Clears the business-changed flag at the number property's position, so an edit to
            // number alone is not reported as a business change when the page closes.
            dataEntityState.setBizChanged(number.getOrdinal(), false);
        }

    }
}
