/*
 * Declares an abstract class with no members for subclasses to extend.
 */
package duration

abstract class DurationParserBase
