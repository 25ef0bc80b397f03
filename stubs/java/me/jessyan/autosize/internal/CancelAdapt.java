// Stand-in for AndroidAutoSize's opt-out marker (me.jessyan.autosize, not served by the Maven
// registry). An activity that implements it keeps the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
