/*
 * Calls a CancelListener's onCancel once a second by sending delayed what=1 messages, each
 * carrying one ticker, to a single static handler that all tickers share. cancelAll removes every
 * pending message with what=1 for every ticker and drops the handler, and a message already being
 * handled then stops because its handler is no longer the current one.
 */
package com.MIRIVO.sph.timer;

import android.os.Handler;
import android.os.Message;

import com.MIRIVO.sph.callback.CancelListener;

public class CountdownTicker {

	private static TickHandler tickHandler;

	private CancelListener listener;

	public static void cancelAll() {
		if (tickHandler != null) {
			tickHandler.removeMessages(1);
			tickHandler = null;
		}
	}

	public void startTicking() {
		if (tickHandler == null) {
			tickHandler = new TickHandler();
		}
		// Handler() binds to the calling thread's Looper, so startTicking must run on a thread
		// that has one.
		tickHandler.sendMessageDelayed(tickHandler.obtainMessage(1, this), 1000);
	}

	public void setListener(CancelListener listener) {
		this.listener = listener;
	}

	public void clearListener() {
		listener = null;
	}

	private static class TickHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			CountdownTicker countdownTicker = (CountdownTicker) msg.obj;
			if(countdownTicker==null)
				return;
			// Keeps ticking once per second while a listener is set.
			if (countdownTicker.listener != null) {
				countdownTicker.listener.onCancel();
				if (tickHandler == this)
					this.sendMessageDelayed(this.obtainMessage(1, countdownTicker), 1000);
			}
		}
	}
}
