// Stand-in for AndEngine's FillResolutionPolicy: the surface fills the window, and the camera is
// stretched over it.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
