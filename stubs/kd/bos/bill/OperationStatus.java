// Stand-in for the host form platform.
package kd.bos.bill;

public enum OperationStatus {
    VIEW, EDIT
}
