/*
 * Stand-in for the Scoreloop online highscore service's request observer: told whether a
 * request succeeded or failed.
 */
package com.scoreloop.client.android.core.controller;

public interface RequestControllerObserver {
	void requestControllerDidReceiveResponse(RequestController controller);

	void requestControllerDidFail(RequestController controller, Exception exception);
}
