/*
 * Sets up the external-person list: on a normal open it gets the management caption and shows only
 * rows of type "1", the type the edit page gives new records. When the list is opened as a lookup,
 * both steps are skipped, so all types are offered and the default caption stays.
 */
package kd.hrmp.soecs.formplugin.web;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.formplugin.web.HRDataBaseList;

/**
 * 外部人员管理，列表插件
 */
public class AppRemPersonBaseList extends HRDataBaseList {
    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        super.preOpenForm(e);
        //判断是否是带出标志
        ListShowParameter formShowParameter = (ListShowParameter) e.getFormShowParameter();
        boolean lookUp = formShowParameter.isLookUp();
        // A lookup list keeps the caption it was opened with.
        if (!lookUp) {
            e.getFormShowParameter()
                .setCaption(ResManager.loadKDString("外部人员管理", "AppRemPersonBaseList_0", "hrmp-soecs-formplugin"));
        }
    }

    @Override
    public void setFilter(SetFilterEvent e) {
        super.setFilter(e);

        ListShowParameter formShowParameter = (ListShowParameter) this.getView().getFormShowParameter();
        boolean lookUp = formShowParameter.isLookUp();
        if (!lookUp) {
            // Adds type = "1" to the list query on top of any filters the base class already
            // added.
            e.getQFilters().add(new QFilter("type", "=", "1"));
        }
    }
}
