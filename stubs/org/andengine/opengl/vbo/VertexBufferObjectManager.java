/* Stand-in for AndEngine's VertexBufferObjectManager, written for this project; with no GL it has nothing to manage. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
