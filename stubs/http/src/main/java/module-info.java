/**
 * Stand-in for the maker's module g5rt.http: absolute URIs and the unauthorized failure.
 */
module g5rt.http {
	exports com.e1c.g5.rt.http;
	exports com.e1c.g5.rt.http.errors;
}
