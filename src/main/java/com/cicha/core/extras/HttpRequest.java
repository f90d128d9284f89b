/*
 * Builds an HTTP request in two parts: the target URI, kept as a plain string until sending, and a
 * JDK request builder that collects method and headers. The builder methods return this, so
 * parameters and headers can be chained.
 */
package com.cicha.core.extras;

import java.net.URLEncoder;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpRequest.Builder;
import java.nio.charset.StandardCharsets;

public class HttpRequest {

	public enum HttpMethod {
		GET, POST, PUT, DELETE
	}

	String uri;
	Builder builder;

	public HttpRequest(String path, HttpMethod httpMethod, String contentType) {
		uri = path;
		// Every method, POST and PUT included, gets an empty body.
		builder = java.net.http.HttpRequest.newBuilder().method(httpMethod.name(), BodyPublishers.noBody()).header("Content-Type", contentType);
	}

	public HttpRequest addQueryParam(String name, String value) {
		// Uses '?' for the first parameter and '&' after it; only the value is encoded, so q with
		// "a b" gives ?q=a+b.
		uri += (uri.contains("?") ? "&" : "?") + name + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
		return this;
	}

	public HttpRequest addHeaderParam(String name, String value) {
		builder.header(name, value);
		return this;
	}

}
