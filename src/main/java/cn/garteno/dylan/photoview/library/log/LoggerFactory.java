/*
 * Hands out one shared Logger, created when the class loads.
 */
package cn.garteno.dylan.photoview.library.log;

public final class LoggerFactory {

	private static final Logger logger = new AndroidLogger();

	public static Logger getLogger() {
		return logger;
	}
}
