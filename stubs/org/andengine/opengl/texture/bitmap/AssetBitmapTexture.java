/* Stand-in for AndEngine's AssetBitmapTexture, written for this project: only named as a field's type. */
package org.andengine.opengl.texture.bitmap;

public class AssetBitmapTexture {
}
