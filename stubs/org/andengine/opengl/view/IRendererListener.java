/* Stand-in for AndEngine's IRendererListener, written for this project: there is no renderer to listen to. */
package org.andengine.opengl.view;

public interface IRendererListener {
}
