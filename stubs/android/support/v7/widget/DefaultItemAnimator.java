// Stand-in for the support library's DefaultItemAnimator, which no reachable registry serves: rows
// change without animation.
package android.support.v7.widget;

public class DefaultItemAnimator {
}
