/*
 * Test helper that sends HTTP requests to a REST service rooted at the target's URI. It logs in by
 * posting an email and password as query parameters, reads the token from the JSON reply, and
 * places it in the Authorization header of requests built by getAuthRequest. Callers pass paths
 * that are appended to the base URL.
 */
import com.cicha.core.CoreGlobal;
import com.cicha.core.extras.HttpRequest;
import com.cicha.core.extras.HttpRequestManagement;
import com.cicha.core.extras.HttpResponse;
import com.google.gson.JsonObject;

import javax.ws.rs.Path;
import javax.ws.rs.client.WebTarget;

import org.junit.Assert;

public class GenericTest {

	protected WebTarget target;
	/**
	 * Captured once from the target; later paths are concatenated straight onto it, so they should
	 * start with "/".
	 */
	protected String url;

	public GenericTest(WebTarget target) {
		this.target = target;
		url = target.getUri().toString();
	}

	public HttpResponse login(String username, String pass) throws Exception {
		// The default jconf lists "token" under attrs, so the login reply is asked to carry the
		// token.
		return login(username, pass, "{\"attrs\":[\"token\"]}");
	}

	public HttpResponse login(String username, String pass, String jconf) throws Exception {
		String path = url + "/security/session/login/sistem";
		HttpRequest httpRequest = new HttpRequest(path, HttpRequest.HttpMethod.POST, "application/json");
		httpRequest.addQueryParam("jconf", jconf).addQueryParam("correo", username).addQueryParam("pass", pass);
		return HttpRequestManagement.send(httpRequest);
	}

	public String getToken(String userName, String pass) throws Exception {
		HttpResponse login = login(userName, pass);
		JsonObject fromJson = CoreGlobal.gson.fromJson(login.getResponse(), JsonObject.class);
		if (!fromJson.has("token")) {
			// A reply without a token is read as error.sms and fails the test; Assert.fail throws,
			// so null is not returned.
			Assert.fail(fromJson.get("error").getAsJsonObject().get("sms").getAsString());
			return null;
		}
		return fromJson.get("token").getAsString();
	}

	public HttpRequest getAuthRequest(String path, String userName, String pass, HttpRequest.HttpMethod httpMethod, String contentType) throws Exception {
		path = url + path;
		HttpRequest httpRequest = new HttpRequest(path, httpMethod, contentType);
		// Each call logs in again before building the request.
		httpRequest.addHeaderParam("Authorization", getToken(userName, pass));
		return httpRequest;
	}

	public HttpRequest getAuthRequest(String path, String userName, String pass, HttpRequest.HttpMethod httpMethod) throws Exception {
		path = url + path;
		HttpRequest httpRequest = new HttpRequest(path, httpMethod, "application/json");
		httpRequest.addHeaderParam("Authorization", getToken(userName, pass));
		return httpRequest;
	}

	public HttpResponse send(HttpRequest httpRequest) throws Exception {
		return HttpRequestManagement.send(httpRequest);
	}

	public String getRestPath(Class clazz) {
		// For @Path("users") this returns "/users", a path ready for getAuthRequest.
		Path annotation = (Path) clazz.getAnnotation(Path.class);
		return "/" + annotation.value();
	}

}
