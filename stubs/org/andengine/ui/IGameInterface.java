/* Stand-in for AndEngine's IGameInterface, written for this project: the steps that create a game. */
package org.andengine.ui;

import java.io.IOException;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Declares only the creation steps, unlike AndEngine's interface, which also has pause, resume and
 * destroy hooks.
 */
public interface IGameInterface {

	EngineOptions onCreateEngineOptions();

	void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException;

	void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

	void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

	interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
