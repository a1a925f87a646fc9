// Stand-in for the host form platform.
package kd.bos.form;

public enum ConfirmTypes {
    Delete
}
