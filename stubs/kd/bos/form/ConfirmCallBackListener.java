// Stand-in for the host form platform.
package kd.bos.form;

public record ConfirmCallBackListener(String callBackId, Object plugin) {
}
