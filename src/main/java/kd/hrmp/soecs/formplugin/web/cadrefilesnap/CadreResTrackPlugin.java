/*
 * Opens and edits the tracking record for a cadre résumé snapshot whose id arrives in the custom
 * parameter "erfileid". Opening finds that record and shows it read-only. Binding links the form
 * to the snapshot, and if no record exists it saves one at once through "save_view", marking the
 * save in the page cache so its message is hidden. After a successful modify, save or cancel, the
 * status is switched and the form refreshed. Row deletion in "recproentity" is held back until the
 * user confirms it.
 */
package kd.hrmp.soecs.formplugin.web.cadrefilesnap;

import java.util.EventObject;

import kd.bos.base.BaseShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.FormShowParameter;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.operate.MutexHelper;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.hrmp.soecs.business.queryservice.CadreResTrackQueryService;

/**
 * @Description 干部简历快照跟踪信息表单插件
 */
public class CadreResTrackPlugin extends HRDataBaseEdit {

    /**
     * 重写了打开新表单方法，用于打开跟踪信息界面时，根据传入的干部简历快照id
     * 定位到对应的跟踪信息，并统一以浏览状态打开
     *
     * @param args 打开表单事件参数
     */
    @Override
    public void preOpenForm(final PreOpenFormEventArgs args) {
        super.preOpenForm(args);
        BaseShowParameter formShowParameter = (BaseShowParameter) args.getFormShowParameter();
        // The cast yields null when the caller passes no "erfileid".
        Long erFileId = (Long) formShowParameter.getCustomParam("erfileid");

        DynamicObject cadreResTrack = CadreResTrackQueryService.getCadreResTrackByCadreFileSnapId(erFileId);
        if (cadreResTrack != null) {
            // Points the form at the existing record. If none is found, the primary key passed in
            // stays.
            formShowParameter.setPkId(cadreResTrack.getLong("id"));

        }
        // 打开时正常生成浏览界面，不要打开时就转编辑
        formShowParameter.setStatus(OperationStatus.VIEW);

    }


    /**
     * 绑定数据前关联干部简历快照，不存在跟踪信息时自动保存生成一条
     *
     * @param evt 事件对象
     */
    @Override
    public void beforeBindData(EventObject evt) {
        super.beforeBindData(evt);
        FormShowParameter formShowParameter = this.getView().getFormShowParameter();
        Long erFileId = (Long) formShowParameter.getCustomParam("erfileid");
        this.getModel().setValue("cadrefilesnap", erFileId);
        DynamicObject cadreResTrack = CadreResTrackQueryService.getCadreResTrackByCadreFileSnapId(erFileId);
        // An automatic save runs only when a snapshot id was given and no record is linked to it
        // yet.
        if (cadreResTrack == null && erFileId != null) {
            // Read by the "save_view" branch of afterDoOperation to hide the message for this
            // automatic save, then removed there.
            getView().getPageCache().put("isFirstSave", "true");
            this.getView().invokeOperation("save_view");
            // Releases the view's mutex straight after the automatic save.
            MutexHelper.release(getView());
        }
    }


    /**
     * 删除记录前弹出二次确认框
     */
    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        FormOperate operate = (FormOperate) args.getSource();
        String operateKey = operate.getOperateKey();
        if ("deleteentry".equals(operateKey)) {
            EntryGrid entryGrid = this.getControl("recproentity");
            // The count filled into the message is the number of selected rows, so three selected
            // rows ask about deleting 3 records.
            this.getView().showConfirm(
                    ResManager.loadKDString("删除选中的%s条记录后将无法恢复，\r\n确定要删除该记录吗？", "CadreResTrackPlugin_0", "hrmp-soecs-formplugin",
                            entryGrid.getSelectRows().length),
                    MessageBoxOptions.OKCancel, ConfirmTypes.Delete,
                    new ConfirmCallBackListener("deleteentry", this));
            // Cancels the built-in delete; rows are removed only in confirmCallBack after the user
            // agrees.
            args.setCancel(true);
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs afterDoOperationEventArgs) {
        super.afterDoOperation(afterDoOperationEventArgs);

        String operateKey = afterDoOperationEventArgs.getOperateKey();
        OperationResult operationResult = afterDoOperationEventArgs.getOperationResult();
        // A failed or missing result leaves the form's status unchanged.
        if (operationResult != null && operationResult.isSuccess()) {
            if ("modify_edit".equals(operateKey)) {
                this.getView().setStatus(OperationStatus.EDIT);
                // The refresh reloads the record so it shows in edit mode.
                this.getView().invokeOperation("refresh");
            } else if ("save_view".equals(operateKey)) {
                // save_view 表示是点击了保存按钮，或者页面生成后自动生成一条跟踪信息
                String isFirstSave = this.getView().getPageCache().get("isFirstSave");
                // Only the save started in beforeBindData carries this flag, so a save from the
                // button still shows its message.
                if ("true".equals(isFirstSave)) {
                    //此处说明是第一次直接保存，即打开跟踪信息时自动生成一条跟踪信息，不提示保存结果
                    afterDoOperationEventArgs.getOperationResult().setShowMessage(false);
                    this.getView().getPageCache().remove("isFirstSave");
                }
                this.getView().setStatus(OperationStatus.VIEW);
                this.getView().invokeOperation("refresh");
                // Returns the form to view mode and frees the mutex once the save has succeeded.
                MutexHelper.release(this.getView());
            } else if ("cancel".equals(operateKey)) {
                this.getView().setStatus(OperationStatus.VIEW);
                this.getView().invokeOperation("refresh");
                MutexHelper.release(this.getView());
            }
        }
    }


    @Override
    public void confirmCallBack(MessageBoxClosedEvent messageBoxClosedEvent) {
        super.confirmCallBack(messageBoxClosedEvent);
        String callBackId = messageBoxClosedEvent.getCallBackId();
        String resultValue = messageBoxClosedEvent.getResultValue();

        // "Yes" is the result checked for the OK button of the OK/Cancel delete prompt.
        if ("deleteentry".equals(callBackId) && "Yes".equals(resultValue)) {

            EntryGrid entryGrid = this.getControl("recproentity");
            int[] selectRows = entryGrid.getSelectRows();
            // Deletes the rows selected when the prompt closes, which is not necessarily the set
            // that was counted when it opened.
            this.getModel().deleteEntryRows("recproentity", selectRows);
        }
    }


}
