/*
 * A function that takes one Object and returns one Object.
 */
package ads.tasks;

public interface OneArgFunction {
    Object invoke(Object argument);
}
