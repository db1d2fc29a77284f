/*
 * Open BaseComponent subclass with no members of its own.
 */
package unnamed

open class BaseStub : BaseComponent() {}
