import com.e1c.g5rt.server.auth.oidc.AuthFlow;
import com.e1c.g5rt.server.auth.oidc.AuthRequest;
import com.e1c.g5rt.server.auth.oidc.AuthRequestException;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.TreeSet;

import org.springframework.web.util.UriComponents;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Reads an authorization request's query string, as a server-side service receives it, and prints
 * the chosen flow and the parsed request, or the library's message when the request is refused.
 */
public class Example {

	public static void main(String[] args) {
		// Messages from the library are in Russian, so output is written as UTF-8 whatever the
		// platform's default charset is.
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		// args[0] is read outside the try, so a missing argument ends in an exception rather than
		// a "refused:" line.
		UriComponents request = UriComponentsBuilder.fromUriString("https://idp.example/authorize")
			.query(args[0])
			.build();
		try {
			// Flow refusals come as LocalizedMessageException, a RuntimeException, which is why
			// the catch below is wider than AuthRequestException.
			AuthFlow flow = AuthFlow.fromRequest(request.getQueryParams());
			// encode() percent-encodes characters such as the space in "id_token token" before the
			// request URI is built.
			AuthRequest parsed = AuthRequest.parse(request.getQueryParams(), request.encode().toUri(), flow);
			out.println("flow:           " + flow);
			// Copying into TreeSets makes the sets print in a fixed, sorted order.
			out.println("response types: " + new TreeSet<>(parsed.getResponseTypes()));
			out.println("client id:      " + parsed.getClientId());
			out.println("scopes:         " + new TreeSet<>(parsed.getScopes()));
			out.println("redirect URI:   " + parsed.getRedirectUri().uri());
			out.println("state:          " + parsed.getState());
			out.println("nonce:          " + parsed.getNonce());
		} catch (AuthRequestException | RuntimeException e) {
			out.println("refused: " + e.getMessage());
		}
	}
}
