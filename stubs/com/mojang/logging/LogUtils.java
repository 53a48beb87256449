/* Stand-in for the host game's LogUtils, not its code. */
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtils {
	/** The SLF4J logger of the calling class. */
	public static Logger getLogger() {
		return LoggerFactory.getLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
	}
}
