/*
 * Runnable that, when run, passes a captured InterruptedException to the error handler obtained
 * from the given SendInformThread's xmppClient.
 */
package com.xd.connect;

class ExceptionReporter implements Runnable {
	final SendInformThread thread;
	private final InterruptedException interruptedError;

	ExceptionReporter(SendInformThread sendInformThread,
			InterruptedException e) {
		super();
		this.thread = sendInformThread;
		this.interruptedError = e;
	}

	@Override
	public void run() {
		this.thread.xmppClient.getErrorHandler().onException(this.interruptedError);
	}
}
