// Stand-in for the host platform.
package kd.bos.form.operate;

public record FormOperate(String operateKey) {
	public String getOperateKey() {
		return operateKey;
	}
}
