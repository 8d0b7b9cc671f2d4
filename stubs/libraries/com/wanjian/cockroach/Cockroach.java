// Stand-in for the unserved library com.wanjian.cockroach (Cockroach): installs a default uncaught-exception
// handler that hands every uncaught (thread, throwable) to the app's ExceptionHandler.
package com.wanjian.cockroach;

public final class Cockroach {

    private Cockroach() {
    }

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    public static synchronized void install(final ExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handler.handlerException(thread, throwable);
            }
        });
    }
}
