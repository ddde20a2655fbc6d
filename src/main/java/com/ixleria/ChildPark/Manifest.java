/*
 * Holds the name of a custom push-message permission as a string constant.
 */
package com.ixleria.ChildPark;

public final class Manifest {
	public static final class permission {
		/**
		 * 极光推送定制权限
		 */
		public static final java.lang.String JPUSH_MESSAGE="com.ixleria.math.add.permission.JPUSH_MESSAGE";
	}
}
