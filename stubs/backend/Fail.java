// Stand-in for the app's unreachable REST API: an error answer of the local backend stand-in.
package backend;

/** Thrown by a {@link Handler}: answered as {"code":code,"msg":msg}. */
public class Fail extends RuntimeException {
    /** Code the app reads: 1 = a plain error, 501 = not logged in (callers log out on it). */
    public final int code;

    public Fail(String msg) {
        this(1, msg);
    }

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
