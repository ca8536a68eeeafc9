/*
 * Installs itself as the process-wide default uncaught exception handler when constructed. While
 * enabled with a context string, it turns a crash into a CrashReport and records it through
 * AnalyticsManager. The cause chain is walked from the outermost throwable to the innermost, and
 * each throwable becomes an ExceptionInfo with its frames reversed. A report is sent only if some
 * frame belongs to an SDK class, matched by the package prefix tested below. Whether or not a
 * report is sent, the crash is then passed to the handler installed before, or the process exits.
 */
package com.cashfree.pg.cf_analytics;

import com.cashfree.pg.cf_analytics.crash.Level;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

import crashes.CrashReport;
import crashes.ExceptionInfo;
import crashes.StackFrame;

/**
 * Custom UncaughtExceptionHandler responsible for intercepting, structuring,
 * and delegating application crash reports to the analytics telemetry subsystem.
 *
 * <p>This implementation captures throwable stack traces, serializes them
 * into structured {@link CrashReport} objects, and dispatches them via
 * the central {@link AnalyticsManager}.</p>
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    private boolean enabled = false;

    private String crashContext;

    /**
     * The handler that was the default at construction, or null if none was set.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public static final class InstanceHolder {

        /**
         * Created when the holder class is first initialized, which is the first getInstance call,
         * not when CrashReporter itself loads.
         */
        private static final CrashReporter instance = new CrashReporter();

        public static CrashReporter getInstance() {
            return instance;
        }

    }

    /**
     * Every construction chains to whatever handler is current at that moment, so a second
     * instance would wrap the first.
     */
    public CrashReporter() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * The string is sent as the first field of each report. A report also needs it to be non-null,
     * and disable clears it.
     */
    public final void enable(String str) {
        this.enabled = true;
        this.crashContext = str;
    }

    public final void disable() {
        this.enabled = false;
        this.crashContext = null;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        if (enabled) {
            boolean packageInStack = false;
            long id = thread.getId();
            ArrayList<ExceptionInfo> exceptionStacks = new ArrayList<>();
            // Example: a RuntimeException caused by an IOException yields two entries, with the
            // RuntimeException first and the IOException last.
            for (Throwable throwable = th; throwable != null; throwable = throwable.getCause()) {
                ArrayList<StackFrame> packageInfoStacks = new ArrayList<>();
                StackTraceElement[] stackTraceElements = throwable.getStackTrace();
                for (StackTraceElement stackTraceElement : stackTraceElements) {
                    String methodName = stackTraceElement.getMethodName();
                    String className = stackTraceElement.getClassName();
                    String fileName = stackTraceElement.getFileName();
                    String fileName2 = stackTraceElement.getFileName();
                    int lineNumber = stackTraceElement.getLineNumber();

                    StackFrame stack = new StackFrame(lineNumber, methodName, className, fileName, fileName2);
                    // frames from the SDK's own classes are flagged
                    if (stack.getClassName().contains("com.cashfree.pg")) {
                        stack.markInApp();
                        packageInStack = true;
                    }
                    packageInfoStacks.add(stack);
                }

                // After reversing, the outermost caller comes first and the throw site comes last.
                Collections.reverse(packageInfoStacks);

                String simpleName = throwable.getClass().getSimpleName();
                String message = throwable.getMessage();
                // A class with no Package object is recorded under the name "unknown".
                String name = throwable.getClass().getPackage() != null ? throwable.getClass().getPackage().getName() : "unknown";
                exceptionStacks.add(new ExceptionInfo(simpleName, message, name, packageInfoStacks, id));
            }
            // only crashes that pass through SDK code are reported
            if (packageInStack && crashContext != null) {
                // The last entry is the deepest cause in the chain, and it is marked as the root
                // cause.
                int size = exceptionStacks.size() - 1;
                (exceptionStacks.get(size)).markAsRootCause();

                String str = crashContext;
                JSONArray jsonArray = new JSONArray();
                for (ExceptionInfo exceptionInfo : exceptionStacks) {
                    jsonArray.put(exceptionInfo.toJSON());
                }
                // The title is "Class in method" from the last frame of the deepest cause that has
                // frames, which is its throw site after the reverse.
                int titleIndex = size;
                while (exceptionStacks.get(titleIndex).getStackFrames().size() == 0) {
                    titleIndex--;
                }
                // No completion callback is passed, and the timestamp is the crash time in
                // milliseconds.
                AnalyticsManager.getInstance().recordWithCallback(
                        new CrashReport(str, jsonArray.toString(), Level.fatal.name(), ((StackFrame) exceptionStacks.get(titleIndex).getStackFrames().get((exceptionStacks.get(titleIndex)).getStackFrames().size() - 1)).getClassName()
                                + " in " + ((StackFrame) exceptionStacks.get(titleIndex).getStackFrames().get((exceptionStacks.get(titleIndex)).getStackFrames().size() - 1)).getMethodName(), System.currentTimeMillis()),
                        null);
            }
        }
        // Reached whether or not a report was made, so the previous handler still sees every
        // crash.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        } else {
            // no previous handler to delegate to
            System.exit(10);
        }
    }
}
