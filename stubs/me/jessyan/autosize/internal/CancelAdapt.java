// Stand-in for AutoSize's CancelAdapt (me.jessyan.autosize), which no registry serves: the marker
// an activity implements to keep its own density. Nothing here adapts density, so it marks only.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
