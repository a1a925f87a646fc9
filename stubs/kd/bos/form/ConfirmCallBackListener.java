// Stand-in for the host platform.
package kd.bos.form;

public record ConfirmCallBackListener(String callBackId, Object plugin) {
}
