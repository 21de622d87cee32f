/*
 * A single-method contract: construct() returns an Object, built however the implementing class
 * chooses.
 */
package app.reflect;

public interface ObjectConstructor
{
    Object construct();
}
