// Stand-in for the host platform.
package kd.bos.form.control;

public class EntryGrid {
	private int[] selectRows = {};

	public int[] getSelectRows() {
		return selectRows;
	}

	public void selectRows(int... rows) {
		selectRows = rows;
	}
}
