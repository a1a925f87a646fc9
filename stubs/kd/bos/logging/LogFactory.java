// Stand-in for the host platform.
package kd.bos.logging;

import org.slf4j.LoggerFactory;

public class LogFactory {
	public static Log getLog(Class<?> type) {
		return LoggerFactory.getLogger(type)::info;
	}
}
