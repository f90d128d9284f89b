/*
 * Sets the request's accumulated URI on its builder, sends it synchronously through one shared
 * client, and wraps the body text.
 */
package com.cicha.core.extras;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpResponse.BodyHandlers;

public class HttpRequestManagement {

	static HttpClient client = HttpClient.newHttpClient();

	public static HttpResponse send(HttpRequest httpRequest) throws Exception {
		// URI.create throws IllegalArgumentException for a malformed string.
		java.net.http.HttpRequest request = httpRequest.builder.uri(URI.create(httpRequest.uri)).build();
		return new HttpResponse(client.send(request, BodyHandlers.ofString()).body());
	}

}
