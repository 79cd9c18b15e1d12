package cn.garteno.dylan.photoview.library.log;

/**
 * 日志接口
 */
public interface Logger {

	/**
	 * logger of debug
	 */
	int debug(String tag, String msg);

	/**
	 * logger of info
	 */
	int info(String tag, String msg);
    
}
