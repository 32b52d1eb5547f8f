// Stand-in for AndEngine's TextureManager: there is no GPU, so it has nothing to hold.
package org.andengine.opengl.texture;

public class TextureManager {
}
