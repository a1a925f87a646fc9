/*
 * Ties the "ifendstatus" field to "sihcstatus": it is editable only while "sihcstatus" is "1". On
 * a user change it is also reset to "1" or "0" to match.
 */
package kd.hrmp.soecs.formplugin.web;

import java.util.EventObject;

import kd.bos.bill.AbstractBillPlugIn;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;

public class SystemConfigBaseEdit extends AbstractBillPlugIn {
    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
        // When data is bound, only the enabled state is set and the stored "ifendstatus" value is
        // kept.
        this.getView().setEnable("1".equals(this.getModel().getValue("sihcstatus")), "ifendstatus");

    }

    /**
     * 属性值改变事件
     *
     * @param args the args
     */
    @Override
    public void propertyChanged(PropertyChangedArgs args) {
        super.propertyChanged(args);
        String name = args.getProperty().getName();
        if ("sihcstatus".equals(name)) {
            String value = (String) args.getChangeSet()[0].getNewValue();
            this.getView().setEnable("1".equals(value), "ifendstatus");
            // For example, changing "sihcstatus" to anything other than "1" locks the field and
            // forces it to "0".
            this.getModel().setValue("ifendstatus", "1".equals(value) ? "1" : "0");

        }
    }
}
