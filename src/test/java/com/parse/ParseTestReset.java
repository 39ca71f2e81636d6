/*
 * Sits in com.parse so its one method can clear the library's own statics: the eventually queue
 * and both plugin registries.
 */
package com.parse;

/**
 * Parse keeps its state in statics across the tests of one JVM; this clears it after each test,
 * so that the next test's ParseApplication can initialise Parse again.
 */
public class ParseTestReset {

	public static void reset() {
		Parse.eventuallyQueue = null;
		ParseCorePlugins.getInstance().reset();
		ParsePlugins.reset();
	}
}
