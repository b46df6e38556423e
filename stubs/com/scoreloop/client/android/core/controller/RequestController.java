/*
 * Stand-in for the Scoreloop online highscore service's request controller: the request that a
 * RequestControllerObserver is answered about. No network.
 */
package com.scoreloop.client.android.core.controller;

public class RequestController {
}
