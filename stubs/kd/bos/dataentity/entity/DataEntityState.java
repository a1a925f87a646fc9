// Stand-in for the host platform.
package kd.bos.dataentity.entity;

import java.util.BitSet;

public class DataEntityState extends BitSet {
	public void setBizChanged(int ordinal, boolean changed) {
		set(ordinal, changed);
	}
}
