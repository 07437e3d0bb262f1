/*
 * Holds the load states that the native ad loader moves through.
 */
package projects.sip.googlead;

public class GoogleConstants {
    public enum eConst{
        DEFAULT, LOADING, SUCCESS, FAILURE
    }
}
