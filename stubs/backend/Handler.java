// Stand-in for the app's unreachable REST API: one call of the local backend stand-in.
package backend;

/**
 * One API call, registered by name with {@link Backend#route}. It returns the answer's data (wrapped
 * as {"code":0,"msg":"操作成功","data":...}), or a {@link Reply} for a custom msg, or throws a
 * {@link Fail} for an error answer.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Request req) throws Exception;
}
