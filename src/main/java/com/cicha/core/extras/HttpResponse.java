/*
 * Holds a response body as text; only this package constructs it.
 */
package com.cicha.core.extras;

public class HttpResponse {

	String response;

	HttpResponse(String response) {
		this.response = response;
	}

	public String getResponse() {
		return response;
	}

}
