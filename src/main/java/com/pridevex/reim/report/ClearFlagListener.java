/*
 * Listens for an event and, when it fires, only clears the shared PendingTracker.isPending flag.
 */
package com.pridevex.reim.report;

import app.http.EventListener;
import app.http.PendingTracker;

class ClearFlagListener implements EventListener {
	final EditReportActivity$2 outer;

	ClearFlagListener(EditReportActivity$2 outer1) { outer = outer1;
	}

	public void onEvent() {
		PendingTracker.isPending = false;
	}
}
