/*
 * Abstract class with no members, usable only as a base type.
 */
package app.model.node;

public abstract class Node {
}
