// Stand-in for the app's unreachable REST API: the JSON answer shape of the local backend stand-in.
package backend;

/** The answer {"code":..,"msg":..,"data":..} every call returns; Gson writes the fields as named. */
public class Reply {
    public final int code;
    public final String msg;
    public final Object data;

    public Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(0, msg, data);
    }
}
