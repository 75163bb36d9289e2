/* Stand-in for AndEngine's Scene, written for this project: the root entity the engine updates. */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;

public class Scene extends Entity {
}
