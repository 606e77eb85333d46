/**
 * Stand-in for the maker's module com.e1c.jcip.annotations: hands on the served JCIP annotations,
 * such as net.jcip.annotations.Immutable.
 */
module com.e1c.jcip.annotations {
	requires transitive jcip.annotations;
}
