/*
 * Writes a crash report to disk and then lets the crash continue. The constructor stores whatever
 * process-wide default handler exists at that moment. That happens once, so a handler installed
 * later is never chained. On an uncaught throwable, write produces one log file with the time, app
 * and Android versions, device maker and model, and the stack trace. The throwable then goes to
 * the stored handler, or the process kills itself if there was none.
 */
package com.veldalor.wms.common;

import android.content.Context;
import android.os.Build;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.veldalor.wms.utils.DateUtils;
import com.veldalor.wms.utils.FileUtils;
import com.veldalor.wms.utils.VersionUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class MyUncaughtExceptionHandler implements
		Thread.UncaughtExceptionHandler {


	/**
	 * Null when no default handler had been set before construction; passing crashes on to it
	 * keeps the platform's normal crash handling.
	 */
	Thread.UncaughtExceptionHandler defaultUnCaughtExceptionHandler;
	Context context;

	public MyUncaughtExceptionHandler(Context context) {
		this.context = context;
		init();
	}

	private void init() {
		defaultUnCaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		// FileUtils supplies only the directory; write chooses the file name inside it.
		File dir = new File(FileUtils.getExceptionLogFile(context));

		write(throwable, dir);
		if (defaultUnCaughtExceptionHandler != null) {
			defaultUnCaughtExceptionHandler.uncaughtException(thread, throwable);
		} else {
			// With no earlier handler, nothing else would end the crashed process, so it is killed
			// directly.
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	private void write(Throwable throwable,File dir) {
		String versionName = VersionUtils.getVersionName(context);
		int versionCode = VersionUtils.getVersionCode(context);
		long time = System.currentTimeMillis();
		String timeDate = DateUtils.getCurrentTime();
		String androidVerName = Build.VERSION.RELEASE;
		int androidVerCode = Build.VERSION.SDK_INT;
		String vendor = Build.MANUFACTURER;
		String model = Build.MODEL;
			try {
				// Named by the millisecond clock, so each crash gets its own file; FileWriter
				// truncates, so two crashes in the same millisecond would leave only the later
				// report.
				File logFile=new File(dir,time+".log");
				PrintWriter logWrite = new PrintWriter(new BufferedWriter(
						new FileWriter(logFile)));
				logWrite.write("time : " + timeDate+"\n");
				logWrite.write("APP_VERSION : " + versionName + "_" + versionCode+"\n");
				logWrite.write("ANDROID_VERSION : " + androidVerName + "_" + androidVerCode+"\n");
				logWrite.write("VENDOR_MODEL : " + vendor + "_" + model+"\n");
				ThrowableExtension.printStackTrace(throwable, logWrite);
				logWrite.flush();
				logWrite.close();
			} catch (IOException e) {
				// A failed write is only printed; uncaughtException still goes on to pass the
				// crash along.
				ThrowableExtension.printStackTrace(e);
			}
	}



}
