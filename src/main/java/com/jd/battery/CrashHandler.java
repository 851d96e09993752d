/*
 * Turns an uncaught throwable into a short report and shows it on its own screen before killing
 * the process. uncaughtException calls handleException. That finishes every registered activity,
 * builds the report through getStackTraceString and appendThrowable, and starts ErrorActivity with
 * the report as EXTRA_TEXT. Only for a null throwable does it fall back to the handler that was
 * the default at construction time, or else to a three-second pause and a kill.
 */
package com.jd.battery;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.jd.battery.activity.ErrorActivity;
import com.jd.battery.log.LogFlags;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 崩溃处理操作的类
 * 
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static StringBuffer headerBuffer = new StringBuffer();
	private static String resolveTag = "ResolveException";
	/**
	 * Count of leading frames kept for each throwable whose frames are printed.
	 */
	private static int levels = 3;
	/**
	 * A frame whose class name contains this text marks where the later frames start to be kept.
	 */
	private static String pakagename = "com.jingdong";
	private Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;

	public CrashHandler(Context context) {
		super();
		this.context = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

	}

	private static String getStackTraceString(Throwable pThrowable) {
		String s = null;
		try {
			StringBuffer buffer = new StringBuffer();
			buffer.append(headerBuffer.toString());
			// part is true only in this top call, so the outermost throwable always gets its own
			// frames.
			CrashHandler.appendThrowable(pThrowable, buffer, true);
			if (LogFlags.infoEnabled) {
				new StringBuilder("size = ").append(buffer.length());
				LogFlags.logInfo();
				LogFlags.logInfo();
			}
			s = buffer.toString();
		} catch (Exception e) {
			// On failure the report holds the stack trace of that failure, not of the crash.
			StringWriter stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stringWriter);
			e.printStackTrace(printWriter);
			s = stringWriter.toString();
		}

		return s;
	}

	/**
	 * crash之后结束进程
	 */
	private static void killProcess() {

		Process.killProcess(Process.myPid());
		System.exit(10);
	}

	/**
	 * 记录异常时的堆栈信息
	 * 
	 * @param i
	 * @param ste
	 * @param sb
	 */
	private static void appendStackFrame(int i, StackTraceElement[] ste, StringBuffer sb) {
		sb.append(ste[i].getClassName() + "." + ste[i].getMethodName() + "(" + ste[i].getLineNumber() + ")\n");

	}

	/**
	 * 可抛出异常的信息追加到StringBuffer对象中
	 * 
	 * @param pThrowable
	 * @param sb
	 */
	private static void appendThrowable(Throwable pThrowable, StringBuffer sb, boolean part) {
		if (pThrowable != null) {

			StringBuffer sb1 = new StringBuffer();
			// A throwable with a cause is skipped when part is false. For Top, caused by A, caused
			// by B, the report holds Top's frames and then B's, and A is left out.
			if (part || pThrowable.getCause() == null) {
				sb1.append(pThrowable.toString());
				sb1.append("-");

				StackTraceElement[] ste = pThrowable.getStackTrace();
				int hitLevel = -1;
				int i = 0;
				for (; i < ste.length; i++) {
					if (i < levels) {
						appendStackFrame(i, ste, sb1);
						if (ste[i].getClassName().contains(pakagename)) {
							hitLevel = levels;
						}
					} else {
						// With no cause, the first matching frame past the leading ones sets
						// hitLevel, and that frame and every later one are kept. A match among the
						// leading frames sets hitLevel to levels, so all frames are kept.
						if (pThrowable.getCause() == null) {
							if (hitLevel == -1) {
								if (ste[i].getClassName().contains(pakagename)) {
									appendStackFrame(i, ste, sb1);
									hitLevel = i;
								}
							} else {
								if (pThrowable.getCause() == null && i >= hitLevel) {
									appendStackFrame(i, ste, sb1);
								}
							}

						} else {
							break;
						}
					}

				}
				if (pThrowable.getCause() != null) {
					appendThrowable(pThrowable.getCause(), sb1, false);
				} else if (hitLevel == -1) {
					if (LogFlags.printLogEnabled) {

						LogFlags.logDebug();
					}
					// No frame matched, so all frames from index levels onward are used.
					for (int k = levels; k < ste.length; k++) {
						appendStackFrame(k, ste, sb1);
					}
				}

			} else {
				appendThrowable(pThrowable.getCause(), sb1, false);
			}
			// Caps growth near 500 characters. With 100 characters already in sb, endLenght is 399
			// and a longer sb1 adds only text from its end. With 499 or more, nothing is added.
			int endLenght = 500 - sb.length() - 1;
			if (endLenght > 0) {
				if (sb1.length() > endLenght)
					sb.append(sb1.substring(sb1.length() - endLenght, sb1.length() - 1));
				else
					sb.append(sb1);
			}
		}

	}

	/**
	 * 错误信息处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (LogFlags.errorEnabled) {
			ex.printStackTrace();
		}

		if (!handleException(ex)) {
			if (defaultHandler != null) {
				defaultHandler.uncaughtException(thread, ex);
			} else {
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					if (LogFlags.errorEnabled) {
						LogFlags.logError();
					}
				}
				killProcess();
			}
		}
	}

	/**
	 * 处理异常信息方法
	 * 
	 * @param e
	 * @return
	 */
	private boolean handleException(Throwable e) {
		if (e == null) {
			return false;
		}

		if (JDApplication.getInstance() != null) {
			JDApplication.getInstance().finishAllActivities();
		}

		String info = getStackTraceString(e);

		Intent error = null;

		error = new Intent(context, ErrorActivity.class);

		error.putExtra(Intent.EXTRA_TEXT, info);

		// The context here is the Application, not an Activity, so the new-task flag is needed to
		// start ErrorActivity.
		error.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(error);
		killProcess();
		return true;
	}
}
