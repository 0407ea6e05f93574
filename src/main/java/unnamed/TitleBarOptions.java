/*
 * Empty type: BaseTitleBarActivity keeps the window title only when a subclass returns a non-null
 * instance.
 */
package unnamed;

public class TitleBarOptions {
}
