/* Stand-in for AndEngine's MathUtils, written for this project. */
package org.andengine.util.math;

import java.util.Random;

public class MathUtils {

	public static final Random RANDOM = new Random();
}
