/*
 * Exercises the inherited GenericTest helpers against a running local API, covering REST path
 * lookup, an authenticated GET, login with selected attributes, and rejection of a bad password.
 */
import com.cicha.core.extras.HttpRequest.HttpMethod;

import javax.ws.rs.Path;
import javax.ws.rs.client.ClientBuilder;

import org.junit.Assert;
import org.junit.Test;

public class GenericTestTest extends GenericTest {

	/**
	 * ANSWER is the JSON body each successful call is expected to return, holding only the correo
	 * field.
	 */
	static final String CORREO = "ana@example.com", PASS = "secret", ANSWER = "{\"correo\": \"" + CORREO + "\"}";

	@Path("users")
	static class Users {
	}

	public GenericTestTest() {
		super(ClientBuilder.newClient().target("http://localhost:8089/api"));
	}

	@Test
	public void tokenOpensResource() throws Exception {
		// Expects getRestPath to prefix the class's @Path value with a slash.
		String path = getRestPath(Users.class);
		Assert.assertEquals("/users", path);
		Assert.assertEquals(ANSWER, send(getAuthRequest(path, CORREO, PASS, HttpMethod.GET)).getResponse());
	}

	@Test
	public void loginAnswersJconfAttrs() throws Exception {
		// The third argument asks for only the correo attribute, which is why ANSWER holds just
		// that field.
		Assert.assertEquals(ANSWER, login(CORREO, PASS, "{\"attrs\":[\"correo\"]}").getResponse());
	}

	@Test
	public void wrongPassFailsWithSms() {
		// A failed token request is expected to surface as an AssertionError with exactly this
		// message.
		AssertionError error = Assert.assertThrows(AssertionError.class, () -> getToken(CORREO, "wrong"));
		Assert.assertEquals("Wrong correo or pass", error.getMessage());
	}

}
