// Stand-in for the host platform.
package kd.bos.dataentity.entity;

public record OrmLocaleValue(String localeValue) {
	public String getLocaleValue() {
		return localeValue;
	}
}
