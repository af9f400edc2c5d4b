package com.zenlenix.api;

import http.HeaderMap;

/** Class representing a Too Many Requests Response.*/
public class TooManyRequestsResponse extends Response {
	/** HeaderMap for the Response headers.*/
	private HeaderMap headers;

	/**
	 * Creates a new TooManyRequestsResponse with the provided headers, status code, and payload.
	 * @param headers HeaderMap with the Response headers.
	 * @param statusCode int the Response status code.
	 * @param payload byte [] the Response payload.
	 */
	public TooManyRequestsResponse(HeaderMap headers, int statusCode, byte [] payload) {
		super(statusCode, payload);
		// The base constructor takes only status and payload, so the headers are kept here as the
		// same map reference, not a copy.
		this.headers = headers;
	}

	/** @return the Response headers. */
	public HeaderMap getHeaders() {
		return headers;
	}
}
