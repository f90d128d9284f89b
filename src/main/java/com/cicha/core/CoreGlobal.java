/*
 * Keeps one default-configured Gson instance in a public static field for shared reuse.
 */
package com.cicha.core;

import com.google.gson.Gson;

public class CoreGlobal {

	public static Gson gson = new Gson();

}
