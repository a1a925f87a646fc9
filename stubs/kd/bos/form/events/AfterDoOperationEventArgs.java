// Stand-in for the host platform.
package kd.bos.form.events;

import kd.bos.entity.operate.result.OperationResult;

public record AfterDoOperationEventArgs(String operateKey, OperationResult operationResult) {
	public String getOperateKey() {
		return operateKey;
	}

	public OperationResult getOperationResult() {
		return operationResult;
	}
}
